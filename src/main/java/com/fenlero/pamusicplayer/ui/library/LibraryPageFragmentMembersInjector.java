/*
 * Dagger MembersInjector for LibraryPageFragment. It holds a provider for the music store and, in
 * injectMembers, writes a MusicStore obtained from it into the fragment's package-visible
 * repository field.
 */
package com.fenlero.pamusicplayer.ui.library;

import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LibraryPageFragmentMembersInjector implements MembersInjector<LibraryPageFragment> {
  private final Provider<MusicStore> repositoryProvider;

  public LibraryPageFragmentMembersInjector(Provider<MusicStore> repositoryProvider) {
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static MembersInjector<LibraryPageFragment> create(Provider<MusicStore> repositoryProvider) {
    return new LibraryPageFragmentMembersInjector(repositoryProvider);
  }

  @Override
  public void injectMembers(LibraryPageFragment instance) {
    // A null fragment fails fast with NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.repository = repositoryProvider.get();
  }
}
