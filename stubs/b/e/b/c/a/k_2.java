// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package b.e.b.c.a;

import com.google.android.gms.ads.LoadAdError;

/** com.google.android.gms.ads.LoadAdError under its short name (see the stand-in there). */
public class k_2 extends LoadAdError {

    public k_2(LoadAdError error) {
        super(error.getCode(), error.getMessage(), error.getDomain());
    }
}
