package app.core;

import app.home.feed.FeedLoader;
import app.home.feed.HomeFeedLoader;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Returns a new HomeFeedLoader on every call of d; the receiver is not used.
 */
public final class StorageFactory extends g_2 implements j.p.a.l_2<ParameterList, FeedLoader> {
   public static final StorageFactory INSTANCE = new StorageFactory();

   public StorageFactory() {
      super(1);
   }

   @Override
   public FeedLoader d(ParameterList receiver) {
      Intrinsics.checkNotNullParameter((ParameterList) receiver, "it");
      return new HomeFeedLoader();
   }
}
