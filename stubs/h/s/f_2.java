package h.s;

import androidx.multidex.MultiDexApplication;

/** androidx.multidex.MultiDexApplication under its short name. */
public class f_2 extends MultiDexApplication {
}
