package app.core;

import app.articlelist.ArticleListViewModel;
import app.detail.DetailViewModel;
import discovery.diff.DiscoveryViewModel;
import app.home.feed.FeedLoader;
import app.foryou.ForYouViewModel;
import app.foryou.repo.ForYouSource;
import app.interest.category.InterestCategoryViewModel;
import app.category.data.CategorySource;
import app.interest.ui.InterestSourceViewModel;
import app.interest.data.InterestDataSource;
import app.category.CategoryViewModel;
import app.category.data2.CategoryDataSource;
import app.onboarding.source.SourceViewModel;
import app.video.list.VideoListViewModel;
import app.feed.remote.FeedSource;

import f.a.d.a.a;
import f.a.d.b.b_2;
import f.a.d.b.c;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * One instance per module; index picks which switch case d runs, so the static fields must keep
 * their numbers in step with the cases.
 */
public final class ModuleDefinition extends g_2 implements j.p.a.l_2<a, j.l_2> {
   public static final ModuleDefinition adsDef;
   public static final ModuleDefinition analyticsDef;
   public static final ModuleDefinition appDef;
   public static final ModuleDefinition dataDef;
   public static final ModuleDefinition gridDef;
   public static final ModuleDefinition networkDef;
   public static final ModuleDefinition prefsDef;
   public static final ModuleDefinition storageDef;
   public static final ModuleDefinition uiDef;
   /**
    * Valid values are 0 to 8, each matching one case in d.
    */
   public final int index;

   static {
      // Renumbering any of these changes which definitions its module registers.
      appDef = new ModuleDefinition(0);
      dataDef = new ModuleDefinition(1);
      gridDef = new ModuleDefinition(2);
      analyticsDef = new ModuleDefinition(3);
      networkDef = new ModuleDefinition(4);
      storageDef = new ModuleDefinition(5);
      uiDef = new ModuleDefinition(6);
      adsDef = new ModuleDefinition(7);
      prefsDef = new ModuleDefinition(8);
   }

   public ModuleDefinition(int index) {
      super(1);
      this.index = index;
   }

   // Registers the definitions of the module selected by index on the given module.
   @Override
   public final j.l_2 d(a o) {
      // Data sources below are passed c.Single and view models c.Factory; swapping them changes
      // how each entry is registered.
      c single = c.Single;
      c factory = c.Factory;
      // Every case casts its argument to the module type and appends to module.a_4, so the entries
      // of one call are added in the order written.
      switch (index) {
         case 0: {
            a module = (a) o;
            Intrinsics.checkNotNullParameter(module, "$receiver");
            // Only one entry here: ScreenFactory builds the ArticleListViewModel's repository
            // itself rather than looking one up.
            b_2 definition = new b_2<>("", j.p.b.j_2.a(ArticleListViewModel.class), null, null, factory, false, false, null, ScreenFactory.INSTANCE, 140);
            module.a_4.add(definition);
            return j.l_2.a;
         }
         case 1: {
            a module = (a) o;
            Intrinsics.checkNotNullParameter(module, "$receiver");
            b_2 definition = new b_2<>("", j.p.b.j_2.a(CategoryDataSource.class), null, null, single, false, false, null, RepositoryFactory.INSTANCE, 140);
            module.a_4.add(definition);
            // The provider keeps this module so the view model can look up the data source added
            // just above.
            RepositoryProviderFactory provider = new RepositoryProviderFactory(module);
            b_2 viewModelDefinition = new b_2<>("", j.p.b.j_2.a(CategoryViewModel.class), null, null, factory, false, false, null, provider, 140);
            module.a_4.add(viewModelDefinition);
            return j.l_2.a;
         }
         case 2: {
            a module = (a) o;
            Intrinsics.checkNotNullParameter(module, "$receiver");
            // Only one entry; DataFactory takes its id from the call parameters instead of a
            // registered data source.
            b_2 definition = new b_2<>("", j.p.b.j_2.a(DetailViewModel.class), null, null, factory, false, false, null, DataFactory.INSTANCE, 140);
            module.a_4.add(definition);
            return j.l_2.a;
         }
         case 3: {
            a module = (a) o;
            Intrinsics.checkNotNullParameter(module, "$receiver");
            b_2 definition = new b_2<>("", j.p.b.j_2.a(FeedLoader.class), null, null, single, false, false, null, StorageFactory.INSTANCE, 140);
            module.a_4.add(definition);
            // The provider keeps this module for looking up the FeedLoader registered above.
            StorageProviderFactory provider = new StorageProviderFactory(module);
            b_2 viewModelDefinition = new b_2<>("", j.p.b.j_2.a(DiscoveryViewModel.class), null, null, factory, false, false, null, provider, 140);
            module.a_4.add(viewModelDefinition);
            return j.l_2.a;
         }
         case 4: {
            a module = (a) o;
            Intrinsics.checkNotNullParameter(module, "$receiver");
            b_2 definition = new b_2<>("", j.p.b.j_2.a(ForYouSource.class), null, null, single, false, false, null, AdsFactory.INSTANCE, 140);
            module.a_4.add(definition);
            AdsProviderFactory provider = new AdsProviderFactory(module);
            b_2 viewModelDefinition = new b_2<>("", j.p.b.j_2.a(ForYouViewModel.class), null, null, factory, false, false, null, provider, 140);
            module.a_4.add(viewModelDefinition);
            return j.l_2.a;
         }
         case 5: {
            a module = (a) o;
            Intrinsics.checkNotNullParameter(module, "$receiver");
            b_2 definition = new b_2<>("", j.p.b.j_2.a(CategorySource.class), null, null, single, false, false, null, PrefsFactory.INSTANCE, 140);
            module.a_4.add(definition);
            PrefsProviderFactory provider = new PrefsProviderFactory(module);
            b_2 viewModelDefinition = new b_2<>("", j.p.b.j_2.a(InterestCategoryViewModel.class), null, null, factory, false, false, null, provider, 140);
            module.a_4.add(viewModelDefinition);
            return j.l_2.a;
         }
         case 6: {
            a module = (a) o;
            Intrinsics.checkNotNullParameter(module, "$receiver");
            b_2 definition = new b_2<>("", j.p.b.j_2.a(InterestDataSource.class), null, null, single, false, false, null, UiFactory.INSTANCE, 140);
            module.a_4.add(definition);
            UiProviderFactory provider = new UiProviderFactory(module);
            b_2 viewModelDefinition = new b_2<>("", j.p.b.j_2.a(InterestSourceViewModel.class), null, null, factory, false, false, null, provider, 140);
            module.a_4.add(viewModelDefinition);
            return j.l_2.a;
         }
         case 7: {
            a module = (a) o;
            Intrinsics.checkNotNullParameter(module, "$receiver");
            // The SourceDataSource entry comes before the SourceViewModel entry whose provider
            // looks it up through this module.
            b_2 definition = new b_2<>("", j.p.b.j_2.a(app.onboarding.source.data.CategoryDataSource.class), null, null, single, false, false, null, EntityFactory.INSTANCE, 140);
            module.a_4.add(definition);
            EntityProviderFactory provider = new EntityProviderFactory(module);
            b_2 viewModelDefinition = new b_2<>("", j.p.b.j_2.a(SourceViewModel.class), null, null, factory, false, false, null, provider, 140);
            module.a_4.add(viewModelDefinition);
            return j.l_2.a;
         }
         case 8: {
            a module = (a) o;
            Intrinsics.checkNotNullParameter(module, "$receiver");
            b_2 definition = new b_2<>("", j.p.b.j_2.a(FeedSource.class), null, null, single, false, false, null, ActivityFactory.INSTANCE, 140);
            module.a_4.add(definition);
            ActivityProviderFactory provider = new ActivityProviderFactory(module);
            b_2 viewModelDefinition = new b_2<>("", j.p.b.j_2.a(VideoListViewModel.class), null, null, factory, false, false, null, provider, 140);
            module.a_4.add(viewModelDefinition);
            return j.l_2.a;
         }
         // Any index outside 0 to 8 ends in a NullPointerException from throw null.
         default:
            throw null;
      }
   }
}
