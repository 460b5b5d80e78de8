package app.core;

import di.core.c;
import f.a.d.a.a;

/**
 * Each module here wraps the ModuleDefinition of the same name, always passed as the fourth
 * argument with the other arguments fixed.
 */
public final class AppModules {
   /**
    * Reading ModuleDefinition.appDef runs ModuleDefinition's static block first, so no definition
    * passed here or below is null.
    */
   public static final j.p.a.l_2<c, a> appModule = j.t.l_2.q(null, false, false, ModuleDefinition.appDef, 7);
   public static final j.p.a.l_2<c, a> dataModule;
   public static final j.p.a.l_2<c, a> gridModule;
   public static final j.p.a.l_2<c, a> analyticsModule;
   public static final j.p.a.l_2<c, a> networkModule;
   public static final j.p.a.l_2<c, a> storageModule;
   public static final j.p.a.l_2<c, a> uiModule;
   public static final j.p.a.l_2<c, a> adsModule;
   public static final j.p.a.l_2<c, a> prefsModule;

   static {
      dataModule = j.t.l_2.q(null, false, false, ModuleDefinition.dataDef, 7);
      gridModule = j.t.l_2.q(null, false, false, ModuleDefinition.gridDef, 7);
      analyticsModule = j.t.l_2.q(null, false, false, ModuleDefinition.analyticsDef, 7);
      networkModule = j.t.l_2.q(null, false, false, ModuleDefinition.networkDef, 7);
      storageModule = j.t.l_2.q(null, false, false, ModuleDefinition.storageDef, 7);
      uiModule = j.t.l_2.q(null, false, false, ModuleDefinition.uiDef, 7);
      adsModule = j.t.l_2.q(null, false, false, ModuleDefinition.adsDef, 7);
      prefsModule = j.t.l_2.q(null, false, false, ModuleDefinition.prefsDef, 7);
   }

   /**
    * All getters return the same final instances built once at class load.
    */
   public static final j.p.a.l_2<c, a> getAdsModule() {
      return adsModule;
   }

   public static final j.p.a.l_2<c, a> getAnalyticsModule() {
      return analyticsModule;
   }

   public static final j.p.a.l_2<c, a> getAppModule() {
      return appModule;
   }

   public static final j.p.a.l_2<c, a> getDataModule() {
      return dataModule;
   }

   public static final j.p.a.l_2<c, a> getGridModule() {
      return gridModule;
   }

   public static final j.p.a.l_2<c, a> getNetworkModule() {
      return networkModule;
   }

   public static final j.p.a.l_2<c, a> getPrefsModule() {
      return prefsModule;
   }

   public static final j.p.a.l_2<c, a> getStorageModule() {
      return storageModule;
   }

   public static final j.p.a.l_2<c, a> getUiModule() {
      return uiModule;
   }
}
