/*
 * Fills the playerController field of a ServicePlayerController.Listener from a Dagger Provider;
 * create builds the injector, and injectMembers assigns provider.get() on each call.
 */
package com.fenlero.pamusicplayer.player;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ListenerMembersInjector implements MembersInjector<ServicePlayerController.Listener> {
  private final Provider<PlayerController> provider;

  public ListenerMembersInjector(Provider<PlayerController> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<ServicePlayerController.Listener> create(
      Provider<PlayerController> provider) {
    return new ListenerMembersInjector(provider);
  }

  @Override
  public void injectMembers(ServicePlayerController.Listener instance) {
    // A null listener is rejected with a NullPointerException before the provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.playerController = provider.get();
  }
}
