/*
 * Dagger factory for the Repository. Its get takes a NetworkClient from its provider and passes it
 * to RepositoryModule.provideRepository.
 */
package com.fenlero.pamusicplayer.network.repository.injection;

import com.fenlero.pamusicplayer.network.client.NetworkClient;
import com.fenlero.pamusicplayer.network.repository.data.Repository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for the {@link Repository} that {@link RepositoryModule} provides.
 */
public final class RepositoryFactory implements Factory<Repository> {
    private final RepositoryModule module;

    private final Provider<NetworkClient> networkClientProvider;

    public RepositoryFactory(RepositoryModule module,
                             Provider<NetworkClient> networkClientProvider) {
        // This is checked only with assertions enabled. Otherwise a null provider surfaces as a
        // NullPointerException at the first get.
        assert module != null;
        this.module = module;
        assert networkClientProvider != null;
        this.networkClientProvider = networkClientProvider;
    }

    @Override
    public Repository get() {
        // provideRepository builds a new Repository on each call, so every get through this
        // factory returns a fresh one. A null result throws a NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideRepository(networkClientProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Repository> create(
            RepositoryModule module,
            Provider<NetworkClient> networkClientProvider) {
        return new RepositoryFactory(module, networkClientProvider);
    }
}
