package app.core;

import h.t.w.c;

import j.p.a.a;
import kotlin.jvm.internal.Intrinsics;

/**
 * a() returns false on every call; the function passed to the constructor is not stored or called.
 */
public final class FalseSupplier implements c.b_2 {

   public FalseSupplier(a function) {
   }

   @Override
   public final boolean a() {
      Boolean result = Boolean.FALSE;
      Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
      return result;
   }
}
