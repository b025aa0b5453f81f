// Stand-in for the support library's AppCompatActivity (obfuscated name android.support.v7.app.c):
// a plain framework Activity whose support fragment manager wraps the framework one.
package android.support.v7.app;

import android.app.Activity;
import android.support.v4.b.r;

public class c extends Activity {
    /** The support fragment manager (getSupportFragmentManager). */
    public r e() {
        return new r(getFragmentManager());
    }
}
