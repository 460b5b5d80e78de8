// Stand-in: a library class under the short name the sources use, handing on to the real library; see README.
package h.s;

import androidx.multidex.MultiDexApplication;

/** androidx.multidex.MultiDexApplication under its short name. */
public class f_2 extends MultiDexApplication {
}
