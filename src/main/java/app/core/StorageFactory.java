package app.core;

import app.home.feed.FeedLoader;
import app.home.feed.HomeFeedLoader;

import org.koin.core.parameter.ParameterList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Returns a new HomeFeedLoader on every call of invoke; the receiver is not used.
 */
public final class StorageFactory extends Lambda<FeedLoader> implements Function1<ParameterList, FeedLoader> {
   public static final StorageFactory INSTANCE = new StorageFactory();

   public StorageFactory() {
      super(1);
   }

   @Override
   public FeedLoader invoke(ParameterList receiver) {
      Intrinsics.checkNotNullParameter(receiver, "it");
      return new HomeFeedLoader();
   }
}
