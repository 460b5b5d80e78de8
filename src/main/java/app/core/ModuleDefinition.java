/*
 * Holds nine preset definition lambdas, one per feature, each in a static field and selected by
 * its index. When invoked on a Koin module definition, the chosen case appends its BeanDefinition
 * entries. Cases 0 and 2 add a view model alone; every other case adds a data source and then the
 * view model built from it. View model factories that need a data source are given the module
 * itself, so their lookups go through its Koin context when a view model is created. AppModules
 * wraps each static field in a module function.
 */
package app.core;

import app.articlelist.ArticleListViewModel;
import app.detail.DetailViewModel;
import app.discovery.DiscoveryViewModel;
import app.home.feed.FeedLoader;
import app.foryou.ForYouViewModel;
import app.foryou.repo.ForYouSource;
import app.interest.category.InterestCategoryViewModel;
import app.category.data.CategorySource;
import app.interest.ui.InterestSourceViewModel;
import app.interest.data.InterestDataSource;
import app.category.CategoryViewModel;
import app.category.data.remote.CategoryDataSource;
import app.onboarding.source.SourceViewModel;
import app.video.list.VideoListViewModel;
import app.feed.remote.FeedSource;

import org.koin.dsl.definition.BeanDefinition;
import org.koin.dsl.definition.Kind;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * One instance per module; index picks which switch case invoke runs, so the static fields must
 * keep their numbers in step with the cases.
 */
public final class ModuleDefinition extends Lambda<Unit> implements Function1<org.koin.dsl.context.ModuleDefinition, Unit> {
   /**
    * These are declared in a different order from the one the static block uses to number them;
    * only the indexes assigned there decide which case runs.
    */
   public static final ModuleDefinition sourceDef;
   public static final ModuleDefinition discoveryDef;
   public static final ModuleDefinition articleListDef;
   public static final ModuleDefinition categoryDef;
   public static final ModuleDefinition detailDef;
   public static final ModuleDefinition forYouDef;
   public static final ModuleDefinition videoListDef;
   public static final ModuleDefinition interestCategoryDef;
   public static final ModuleDefinition interestSourceDef;
   /**
    * Valid values are 0 to 8, each matching one case in invoke.
    */
   public final int index;

   static {
      // The numbers match the case labels, from articleList 0 to videoList 8; changing a number
      // here binds the field to another case's definitions.
      articleListDef = new ModuleDefinition(0);
      categoryDef = new ModuleDefinition(1);
      detailDef = new ModuleDefinition(2);
      discoveryDef = new ModuleDefinition(3);
      forYouDef = new ModuleDefinition(4);
      interestCategoryDef = new ModuleDefinition(5);
      interestSourceDef = new ModuleDefinition(6);
      sourceDef = new ModuleDefinition(7);
      videoListDef = new ModuleDefinition(8);
   }

   /**
    * No range check is made here; an index outside 0 to 8 shows up only when invoke falls through
    * to the default case.
    */
   public ModuleDefinition(int index) {
      super(1);
      this.index = index;
   }

   // Registers the definitions of the module selected by index on the given module.
   @Override
   public final Unit invoke(org.koin.dsl.context.ModuleDefinition module) {
      // Data sources below are passed Kind.Single and view models Kind.Factory; swapping them
      // changes how each entry is registered.
      Kind single = Kind.Single;
      Kind factory = Kind.Factory;
      // Every case appends to module.definitions, so the entries of one call are added in the
      // order written.
      switch (index) {
         // Case 0 adds only an ArticleListViewModel factory; ScreenFactory builds its own
         // ArticleRepository, so no data source entry is needed.
         case 0: {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            // Every BeanDefinition in this method uses the same argument layout and differs only
            // in class key, kind and factory lambda.
            BeanDefinition definition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ArticleListViewModel.class), null, null, factory, false, false, null, ScreenFactory.INSTANCE, 140);
            module.definitions.add(definition);
            return Unit.INSTANCE;
         }
         // Case 1 adds the remote-package CategoryDataSource as a single, then a CategoryViewModel
         // factory that resolves that same class key.
         case 1: {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            BeanDefinition definition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(CategoryDataSource.class), null, null, single, false, false, null, RepositoryFactory.INSTANCE, 140);
            module.definitions.add(definition);
            // The provider holds the same module object these entries are added to, so its later
            // lookup runs through this module's Koin context.
            RepositoryProviderFactory provider = new RepositoryProviderFactory(module);
            BeanDefinition viewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(CategoryViewModel.class), null, null, factory, false, false, null, provider, 140);
            module.definitions.add(viewModelDefinition);
            return Unit.INSTANCE;
         }
         // Case 2 adds only a DetailViewModel factory; DataFactory reads the id from the request
         // parameters, so a request without one fails.
         case 2: {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            BeanDefinition definition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(DetailViewModel.class), null, null, factory, false, false, null, DataFactory.INSTANCE, 140);
            module.definitions.add(definition);
            return Unit.INSTANCE;
         }
         // Case 3 adds FeedLoader as a single backed by a new HomeFeedLoader, then a
         // DiscoveryViewModel factory that looks up FeedLoader.
         case 3: {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            BeanDefinition definition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(FeedLoader.class), null, null, single, false, false, null, StorageFactory.INSTANCE, 140);
            module.definitions.add(definition);
            StorageProviderFactory provider = new StorageProviderFactory(module);
            BeanDefinition viewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(DiscoveryViewModel.class), null, null, factory, false, false, null, provider, 140);
            module.definitions.add(viewModelDefinition);
            return Unit.INSTANCE;
         }
         // Case 4 adds ForYouSource as a single built by AdsFactory, then a ForYouViewModel
         // factory resolving it.
         case 4: {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            BeanDefinition definition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ForYouSource.class), null, null, single, false, false, null, AdsFactory.INSTANCE, 140);
            module.definitions.add(definition);
            AdsProviderFactory provider = new AdsProviderFactory(module);
            BeanDefinition viewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(ForYouViewModel.class), null, null, factory, false, false, null, provider, 140);
            module.definitions.add(viewModelDefinition);
            return Unit.INSTANCE;
         }
         // Case 5 adds CategorySource as a single backed by CategorySourceImpl, then an
         // InterestCategoryViewModel factory resolving it.
         case 5: {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            BeanDefinition definition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(CategorySource.class), null, null, single, false, false, null, PrefsFactory.INSTANCE, 140);
            module.definitions.add(definition);
            PrefsProviderFactory provider = new PrefsProviderFactory(module);
            BeanDefinition viewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(InterestCategoryViewModel.class), null, null, factory, false, false, null, provider, 140);
            module.definitions.add(viewModelDefinition);
            return Unit.INSTANCE;
         }
         // Case 6 adds InterestDataSource as a single backed by InterestRepository, then an
         // InterestSourceViewModel factory resolving it.
         case 6: {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            BeanDefinition definition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(InterestDataSource.class), null, null, single, false, false, null, UiFactory.INSTANCE, 140);
            module.definitions.add(definition);
            UiProviderFactory provider = new UiProviderFactory(module);
            BeanDefinition viewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(InterestSourceViewModel.class), null, null, factory, false, false, null, provider, 140);
            module.definitions.add(viewModelDefinition);
            return Unit.INSTANCE;
         }
         // Case 7 keys on the onboarding CategoryDataSource, which is a different class from the
         // remote one in case 1, so the two singles do not share a key.
         case 7: {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            // The CategoryDataSource entry comes before the SourceViewModel entry whose provider
            // looks it up through this module.
            BeanDefinition definition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(app.onboarding.source.data.CategoryDataSource.class), null, null, single, false, false, null, EntityFactory.INSTANCE, 140);
            module.definitions.add(definition);
            EntityProviderFactory provider = new EntityProviderFactory(module);
            BeanDefinition viewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(SourceViewModel.class), null, null, factory, false, false, null, provider, 140);
            module.definitions.add(viewModelDefinition);
            return Unit.INSTANCE;
         }
         // Case 8 adds FeedSource as a single backed by FeedRepository, then a VideoListViewModel
         // factory resolving it.
         case 8: {
            Intrinsics.checkNotNullParameter(module, "$receiver");
            BeanDefinition definition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(FeedSource.class), null, null, single, false, false, null, ActivityFactory.INSTANCE, 140);
            module.definitions.add(definition);
            ActivityProviderFactory provider = new ActivityProviderFactory(module);
            BeanDefinition viewModelDefinition = new BeanDefinition<>("", Reflection.getOrCreateKotlinClass(VideoListViewModel.class), null, null, factory, false, false, null, provider, 140);
            module.definitions.add(viewModelDefinition);
            return Unit.INSTANCE;
         }
         // Any other index ends here: throw null raises a NullPointerException before anything is
         // added to the module, even when the module itself is non-null.
         default:
            throw null;
      }
   }
}
