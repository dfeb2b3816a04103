package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.MusicStore;

public final class LibraryPageFragmentMembersInjector implements a.a_2<LibraryPageFragment> {
  private final javax.a.a_2<MusicStore> repositoryProvider;

  public LibraryPageFragmentMembersInjector(javax.a.a_2<MusicStore> repositoryProvider) {
    // Checked only when assertions are enabled; a null provider otherwise fails on first
    // injection.
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static a.a_2<LibraryPageFragment> create(javax.a.a_2<MusicStore> repositoryProvider) {
    return new LibraryPageFragmentMembersInjector(repositoryProvider);
  }

  @Override
  public void a(LibraryPageFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field write; repository must stay visible within this package.
    instance.repository = repositoryProvider.b();
  }
}
