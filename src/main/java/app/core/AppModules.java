package app.core;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinContext;
import org.koin.dsl.module.ModuleKt;

/**
 * Each module here wraps the ModuleDefinition of the same name, always passed as the fourth
 * argument with the other arguments fixed.
 */
public final class AppModules {
   /**
    * Reading ModuleDefinition.appDef runs ModuleDefinition's static block first, so no definition
    * passed here or below is null.
    */
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> appModule = ModuleKt.module("", false, false, ModuleDefinition.appDef);
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> dataModule;
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> gridModule;
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> analyticsModule;
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> networkModule;
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> storageModule;
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> uiModule;
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> adsModule;
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> prefsModule;

   static {
      dataModule = ModuleKt.module("", false, false, ModuleDefinition.dataDef);
      gridModule = ModuleKt.module("", false, false, ModuleDefinition.gridDef);
      analyticsModule = ModuleKt.module("", false, false, ModuleDefinition.analyticsDef);
      networkModule = ModuleKt.module("", false, false, ModuleDefinition.networkDef);
      storageModule = ModuleKt.module("", false, false, ModuleDefinition.storageDef);
      uiModule = ModuleKt.module("", false, false, ModuleDefinition.uiDef);
      adsModule = ModuleKt.module("", false, false, ModuleDefinition.adsDef);
      prefsModule = ModuleKt.module("", false, false, ModuleDefinition.prefsDef);
   }

   /**
    * All getters return the same final instances built once at class load.
    */
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getAdsModule() {
      return adsModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getAnalyticsModule() {
      return analyticsModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getAppModule() {
      return appModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getDataModule() {
      return dataModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getGridModule() {
      return gridModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getNetworkModule() {
      return networkModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getPrefsModule() {
      return prefsModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getStorageModule() {
      return storageModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getUiModule() {
      return uiModule;
   }
}
