/*
 * Immutable pair of a ClientKey and an ApiFeature, used as a value key: equality, hashing and the
 * text form all use exactly these two fields.
 */
package signin;

import com.google.android.gms.internal.measurement.f1_2;

import common.ApiFeature;
import internal.NullChecks;

import java.util.Arrays;

public final class FeatureKey {

    public final ClientKey key;

    public final ApiFeature feature;

    public FeatureKey(ClientKey key, ApiFeature feature) {
        this.key = key;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != null && (obj instanceof FeatureKey)) {
            FeatureKey featureKey = (FeatureKey) obj;
            // Both fields must match. The class is final, so no subclass can break the symmetry of
            // this check.
            if (NullChecks.areEqual(this.key, featureKey.key) && NullChecks.areEqual(this.feature, featureKey.feature)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys land in the same hash
        // bucket.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        f1_2 helper = new f1_2(this);
        helper.e("key", this.key);
        helper.e("feature", this.feature);
        return helper.toString();
    }
}
