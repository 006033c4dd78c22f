/*
 * ContainerFragment variant that supplies a fixed drawable resource as its icon and, as its
 * toolbar model, an ActionRunnable of kind 4 bound to itself.
 */
package app.screens;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

public final class IconFragment extends ContainerFragment {
    @Override
    public final Drawable getIcon() {
        return ContextCompat.getDrawable(requireContext(), 2131230993);
    }

    @Override
    public final Function1 getToolbarModel() {
        return new ActionRunnable(4, this);
    }
}
