package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.AppPreferences;

public final class RecommendationFragmentMembersInjector implements a.a_2<RecommendationFragment> {
  private final javax.a.a_2<AppPreferences> storeProvider;

  public RecommendationFragmentMembersInjector(javax.a.a_2<AppPreferences> storeProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails on first
    // injection.
    assert storeProvider != null;
    this.storeProvider = storeProvider;
  }

  public static a.a_2<RecommendationFragment> create(javax.a.a_2<AppPreferences> storeProvider) {
    return new RecommendationFragmentMembersInjector(storeProvider);
  }

  @Override
  public void a(RecommendationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field write; recommendationStore must stay visible within this package.
    instance.recommendationStore = storeProvider.b();
  }
}
