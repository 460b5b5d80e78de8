package app.core;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * onNavigateUp() returns false on every call; the function passed to the constructor is not stored
 * or called.
 */
public final class FalseSupplier implements AppBarConfiguration.OnNavigateUpListener {

   public FalseSupplier(Function0 function) {
   }

   @Override
   public final boolean onNavigateUp() {
      Boolean result = Boolean.FALSE;
      Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
      return result;
   }
}
