package V0;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for play-services-measurement-sdk-api's measurement interface (the API that the
 * library copy app.analytics.AnalyticsBridge implements); nothing in the app calls it.
 */
public interface D0_2 {
    String a();

    String c();

    void d(String str);

    Map e(String str, String str2, boolean z);

    void f(String str);

    int g(String str);

    String h();

    void i(Bundle bundle);

    void j(String str, String str2, Bundle bundle);

    void k(String str, String str2, Bundle bundle);

    long l();

    String m();

    List n(String str, String str2);
}
