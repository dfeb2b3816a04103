/*
 * Dagger factory for the NetworkClient. Each get takes a Context from the provider, hands it to
 * RepositoryModule.provideNetworkClient and returns the result.
 */
package com.fenlero.pamusicplayer.network.repository.injection;

import android.content.Context;

import com.fenlero.pamusicplayer.network.client.NetworkClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for the {@link NetworkClient} that {@link RepositoryModule} provides.
 */
public final class NetworkClientFactory implements Factory<NetworkClient> {
    private final RepositoryModule module;

    private final Provider<Context> contextProvider;

    public NetworkClientFactory(RepositoryModule module, Provider<Context> contextProvider) {
        // These assert checks run only when assertions are enabled. Otherwise a null passes
        // through here and fails later in get.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkClient get() {
        // checkNotNull throws a NullPointerException with this message if the module returns null.
        return Preconditions.checkNotNull(module.provideNetworkClient(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NetworkClient> create(
            RepositoryModule module,
            Provider<Context> contextProvider) {
        return new NetworkClientFactory(module, contextProvider);
    }
}
