package app.core;

import app.home.feed.FeedLoader;
import app.home.feed.HomeFeedLoader;

import f.a.a.e.a;

import kotlin.jvm.internal.Intrinsics;
import j.p.b.g_2;

/**
 * Returns a new HomeFeedLoader on every call of d; the receiver is not used.
 */
public final class StorageFactory extends g_2 implements j.p.a.l_2<a, FeedLoader> {
   public static final StorageFactory INSTANCE = new StorageFactory();

   public StorageFactory() {
      super(1);
   }

   @Override
   public FeedLoader d(a receiver) {
      Intrinsics.checkNotNullParameter((a) receiver, "it");
      return new HomeFeedLoader();
   }
}
