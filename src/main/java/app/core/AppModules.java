/*
 * Wraps each of the nine ModuleDefinition lambdas in a Koin module function and hands them out
 * through static getters. All nine are created once, during class initialization, each with an
 * empty path and the same two false flags. The getters return those stored objects rather than
 * building new ones. The wrapped lambda is what adds a feature's bean entries when Koin applies it
 * to a module definition.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import org.koin.core.KoinContext;
import org.koin.dsl.module.ModuleKt;

public final class AppModules {
   /**
    * Reading ModuleDefinition.articleListDef runs ModuleDefinition's static block first, so no
    * definition passed here or below is null.
    */
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> articleListModule = ModuleKt.module("", false, false, ModuleDefinition.articleListDef);
   /**
    * Declared without initializers so that the static block below can assign them; being final,
    * each is assigned exactly once there.
    */
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> categoryModule;
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> detailModule;
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> discoveryModule;
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> forYouModule;
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> interestCategoryModule;
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> interestSourceModule;
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> sourceModule;
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> videoListModule;

   static {
      // Fields pair with definition indexes as written: category 1, detail 2, discovery 3, forYou
      // 4, interestCategory 5, interestSource 6, source 7, videoList 8; articleList above takes 0.
      categoryModule = ModuleKt.module("", false, false, ModuleDefinition.categoryDef);
      detailModule = ModuleKt.module("", false, false, ModuleDefinition.detailDef);
      discoveryModule = ModuleKt.module("", false, false, ModuleDefinition.discoveryDef);
      forYouModule = ModuleKt.module("", false, false, ModuleDefinition.forYouDef);
      interestCategoryModule = ModuleKt.module("", false, false, ModuleDefinition.interestCategoryDef);
      interestSourceModule = ModuleKt.module("", false, false, ModuleDefinition.interestSourceDef);
      sourceModule = ModuleKt.module("", false, false, ModuleDefinition.sourceDef);
      videoListModule = ModuleKt.module("", false, false, ModuleDefinition.videoListDef);
   }

   /**
    * Each getter returns the same stored function on every call, so all callers share one module
    * function per feature.
    */
   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getSourceModule() {
      return sourceModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getDiscoveryModule() {
      return discoveryModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getArticleListModule() {
      return articleListModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getCategoryModule() {
      return categoryModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getDetailModule() {
      return detailModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getForYouModule() {
      return forYouModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getVideoListModule() {
      return videoListModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getInterestCategoryModule() {
      return interestCategoryModule;
   }

   public static final Function1<KoinContext, org.koin.dsl.context.ModuleDefinition> getInterestSourceModule() {
      return interestSourceModule;
   }
}
