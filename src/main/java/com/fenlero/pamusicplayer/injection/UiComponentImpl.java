/*
 * Wires the music player's shared services and hands them to activities, fragments, view models,
 * the widget, a player listener and the playback service. The builder requires the app module and
 * defaults the other three, then the private constructor runs initialize once. initialize turns
 * module factories into providers, caching the app-wide ones, and binds each target type to a
 * MembersInjector built over those providers. After that, each inject method forwards its target
 * to the matching injector, which fills the target's fields. Because providers are passed by
 * reference, every target injected through one component instance receives the same cached
 * preferences, API client, player controller, stores, database, network client and repository.
 */
package com.fenlero.pamusicplayer.injection;

import android.content.Context;

import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.data.database.LibraryStore;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.network.client.NetworkClient;
import com.fenlero.pamusicplayer.network.repository.data.Repository;
import com.fenlero.pamusicplayer.network.repository.injection.NetworkClientFactory;
import com.fenlero.pamusicplayer.network.repository.injection.RepositoryFactory;
import com.fenlero.pamusicplayer.player.ListenerMembersInjector;
import com.fenlero.pamusicplayer.player.PlaybackService;
import com.fenlero.pamusicplayer.player.PlaybackServiceMembersInjector;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.player.ServicePlayerController;
import com.fenlero.pamusicplayer.ui.ActivityInjector;
import com.fenlero.pamusicplayer.ui.BaseActivity;
import com.fenlero.pamusicplayer.ui.BaseLibraryActivityViewModel;
import com.fenlero.pamusicplayer.ui.BaseLibraryActivityViewModelMembersInjector;
import com.fenlero.pamusicplayer.ui.about.AboutActivity;
import com.fenlero.pamusicplayer.ui.about.AboutActivityMembersInjector;
import com.fenlero.pamusicplayer.ui.explore.HistoryViewModel;
import com.fenlero.pamusicplayer.ui.explore.HistoryViewModelMembersInjector;
import com.fenlero.pamusicplayer.ui.explore.PlayerControlsViewModel;
import com.fenlero.pamusicplayer.ui.explore.PlayerControlsViewModelMembersInjector;
import com.fenlero.pamusicplayer.ui.explore.fragment.HistoryFragment;
import com.fenlero.pamusicplayer.ui.explore.fragment.HistoryFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.explore.fragment.SearchResultsFragment;
import com.fenlero.pamusicplayer.ui.explore.fragment.SearchResultsFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.explore.fragment.TopMusicFragment;
import com.fenlero.pamusicplayer.ui.explore.fragment.TopMusicFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.AlbumViewModel;
import com.fenlero.pamusicplayer.ui.library.AlbumViewModelMembersInjector;
import com.fenlero.pamusicplayer.ui.library.AlbumsFragment;
import com.fenlero.pamusicplayer.ui.library.AlbumsFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.ArtistViewModel;
import com.fenlero.pamusicplayer.ui.library.ArtistViewModelMembersInjector;
import com.fenlero.pamusicplayer.ui.library.CategoriesFragment;
import com.fenlero.pamusicplayer.ui.library.CategoriesFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.EditMetadataActivity;
import com.fenlero.pamusicplayer.ui.library.EditMetadataActivityMembersInjector;
import com.fenlero.pamusicplayer.ui.library.FavoriteActivity;
import com.fenlero.pamusicplayer.ui.library.FavoriteActivityMembersInjector;
import com.fenlero.pamusicplayer.ui.library.GenreArtistsActivity;
import com.fenlero.pamusicplayer.ui.library.GenreArtistsActivityMembersInjector;
import com.fenlero.pamusicplayer.ui.library.GenreViewModel;
import com.fenlero.pamusicplayer.ui.library.GenreViewModelMembersInjector;
import com.fenlero.pamusicplayer.ui.library.HomeFragment;
import com.fenlero.pamusicplayer.ui.library.HomeFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.LibraryActivity;
import com.fenlero.pamusicplayer.ui.library.LibraryActivityMembersInjector;
import com.fenlero.pamusicplayer.ui.library.LibraryFragment;
import com.fenlero.pamusicplayer.ui.library.LibraryFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.LibraryViewModel;
import com.fenlero.pamusicplayer.ui.library.LibraryViewModelMembersInjector;
import com.fenlero.pamusicplayer.ui.library.LibraryPageFragment;
import com.fenlero.pamusicplayer.ui.library.LibraryPageFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.PlaylistDetailFragment;
import com.fenlero.pamusicplayer.ui.library.PlaylistDetailFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.PlaylistViewModel;
import com.fenlero.pamusicplayer.ui.library.PlaylistViewModelMembersInjector;
import com.fenlero.pamusicplayer.ui.library.RecommendationFragment;
import com.fenlero.pamusicplayer.ui.library.RecommendationFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.SongListFragment;
import com.fenlero.pamusicplayer.ui.library.SongListFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.SongViewModel;
import com.fenlero.pamusicplayer.ui.library.SongViewModelMembersInjector;
import com.fenlero.pamusicplayer.ui.library.SongsFragment;
import com.fenlero.pamusicplayer.ui.library.SongsFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.TopArtistsActivity;
import com.fenlero.pamusicplayer.ui.library.TopArtistsActivityMembersInjector;
import com.fenlero.pamusicplayer.ui.library.TopArtistsFragment;
import com.fenlero.pamusicplayer.ui.library.TopArtistsFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.TopGenresActivity;
import com.fenlero.pamusicplayer.ui.library.TopGenresActivityMembersInjector;
import com.fenlero.pamusicplayer.ui.library.TopTracksActivity;
import com.fenlero.pamusicplayer.ui.library.TopTracksActivityMembersInjector;
import com.fenlero.pamusicplayer.ui.library.album.AlbumFragment;
import com.fenlero.pamusicplayer.ui.library.album.AlbumFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.artist.ArtistFragment;
import com.fenlero.pamusicplayer.ui.library.artist.ArtistFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.genre.GenreFragment;
import com.fenlero.pamusicplayer.ui.library.genre.GenreFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.artist.ArtistsFragment;
import com.fenlero.pamusicplayer.ui.library.artist.ArtistsFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.genre.GenresFragment;
import com.fenlero.pamusicplayer.ui.library.genre.GenresFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.playlist.PlaylistsFragment;
import com.fenlero.pamusicplayer.ui.library.playlist.PlaylistsFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.playlist.edit.PlaylistEditFragment;
import com.fenlero.pamusicplayer.ui.library.playlist.edit.PlaylistEditFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.library.playlist.edit.RuleHeaderViewModel;
import com.fenlero.pamusicplayer.ui.library.playlist.edit.RuleHeaderViewModelMembersInjector;
import com.fenlero.pamusicplayer.ui.library.playlist.edit.RuleViewModel;
import com.fenlero.pamusicplayer.ui.library.playlist.edit.RuleViewModelMembersInjector;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.ArtistDetailsActivity;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.ArtistDetailsActivity_MembersInjector;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.TrackDetailsActivity;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.TrackDetailsActivity_MembersInjector;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.ArtistDetailsFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.ArtistDetailsFragment_MembersInjector;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.ArtistTracksFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.ArtistTracksFragment_MembersInjector;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.DetailTrackFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.DetailTrackFragment_MembersInjector;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.SimilarArtistsFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.SimilarArtistsFragment_MembersInjector;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.SimilarTrackFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.SimilarTrackFragment_MembersInjector;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.TrackVideoFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.TrackVideoFragment_MembersInjector;
import com.fenlero.pamusicplayer.ui.nowplaying.ArtworkViewModel_MembersInjector;
import com.fenlero.pamusicplayer.ui.nowplaying.MiniplayerFragment;
import com.fenlero.pamusicplayer.ui.nowplaying.MiniplayerFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.nowplaying.MiniplayerViewModel;
import com.fenlero.pamusicplayer.ui.nowplaying.MiniplayerViewModelMembersInjector;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingArtworkViewModel;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingControllerViewModel;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingControllerViewModel_MembersInjector;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingFragment;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingInfoFragment;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingInfoFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.nowplaying.QueueFragment;
import com.fenlero.pamusicplayer.ui.nowplaying.QueueFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.search.SearchActivity;
import com.fenlero.pamusicplayer.ui.search.SearchActivityMembersInjector;
import com.fenlero.pamusicplayer.ui.search.SearchFragment;
import com.fenlero.pamusicplayer.ui.search.SearchFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.settings.PreferencesFragment;
import com.fenlero.pamusicplayer.ui.settings.PreferencesFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.settings.SettingsFragment;
import com.fenlero.pamusicplayer.ui.settings.SettingsFragmentMembersInjector;
import com.fenlero.pamusicplayer.ui.settings.ThemeFragment;
import com.fenlero.pamusicplayer.ui.settings.ThemeFragmentMembersInjector;
import com.fenlero.pamusicplayer.widget.PlayerWidget;
import com.fenlero.pamusicplayer.widget.PlayerWidgetMembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Each overriding inject method delegates to one MembersInjector field assigned in initialize. A
 * new target type needs its field, its create line and its inject method together; without the
 * create line the field stays null and the inject call throws NullPointerException.
 */
public final class UiComponentImpl implements UiComponent {
  /**
   * Not wrapped in DoubleCheck, unlike the service providers below, so no caching is added here.
   * The factories for preferences, API client, player controller, both stores, database and
   * network client all read the context through this provider.
   */
  private Provider<Context> contextProvider;

  /**
   * The most widely passed provider in initialize, so it is assigned right after the context and
   * before every factory or injector that takes it.
   */
  private Provider<AppPreferences> appPreferencesProvider;

  /**
   * Built by the app module from the context and preferences; the activity injectors, several
   * fragments and the now-playing controller view model read it.
   */
  private Provider<ApiClient> apiClientProvider;

  /**
   * Comes from the player module rather than the app module; activities, now-playing screens,
   * several view models, the widget and the player listener all share the one cached controller.
   */
  private Provider<PlayerController> playerControllerProvider;

  /**
   * Filled from preferences, API client and player controller. The other activity injectors take
   * the same three providers, except the search activity's, which also gets the music store and
   * database.
   */
  private MembersInjector<BaseActivity>
      baseActivityInjector;

  private MembersInjector<LibraryActivity>
      libraryActivityInjector;

  /**
   * Built by the store module from context and preferences; the database factory takes it as an
   * input, so it must be assigned first.
   */
  private Provider<MusicStore> musicStoreProvider;

  /**
   * Built from the context alone; the database factory, the playlists fragment and the playback
   * service read it.
   */
  private Provider<LibraryStore> libraryStoreProvider;

  /**
   * Combines both stores and the context; views that work with playlists, history and search
   * results read it.
   */
  private Provider<AppDatabase> appDatabaseProvider;

  private MembersInjector<SearchActivity>
      searchActivityInjector;

  private MembersInjector<AboutActivity>
      aboutActivityInjector;

  private MembersInjector<TopTracksActivity>
      topTracksActivityInjector;

  private MembersInjector<TopArtistsActivity>
      topArtistsActivityInjector;

  private MembersInjector<GenreArtistsActivity>
      genreArtistsActivityInjector;

  private MembersInjector<TopGenresActivity>
      topGenresActivityInjector;

  private MembersInjector<FavoriteActivity>
      favoriteActivityInjector;

  private MembersInjector<TrackDetailsActivity>
      trackDetailsActivityInjector;

  private MembersInjector<ArtistDetailsActivity>
      artistDetailsActivityInjector;

  private MembersInjector<EditMetadataActivity>
      editMetadataActivityInjector;

  /**
   * The widget needs only the player controller.
   */
  private MembersInjector<PlayerWidget> playerWidgetInjector;

  private MembersInjector<HomeFragment> homeFragmentInjector;

  private MembersInjector<SearchFragment> searchFragmentInjector;

  private MembersInjector<LibraryFragment>
      libraryFragmentInjector;

  private MembersInjector<SongListFragment>
      songListFragmentInjector;

  private MembersInjector<AlbumFragment> albumFragmentInjector;

  private MembersInjector<ArtistFragment> artistFragmentInjector;

  private MembersInjector<GenreFragment> genreFragmentInjector;

  private MembersInjector<SongsFragment> songsFragmentInjector;

  /**
   * Its injector is built from the music store provider.
   */
  private MembersInjector<LibraryPageFragment> libraryPageFragmentInjector;

  private MembersInjector<AlbumsFragment> albumsFragmentInjector;

  private MembersInjector<TopArtistsFragment>
      topArtistsFragmentInjector;

  private MembersInjector<CategoriesFragment>
      categoriesFragmentInjector;

  private MembersInjector<RecommendationFragment> recommendationFragmentInjector;

  private MembersInjector<DetailTrackFragment>
      detailTrackFragmentInjector;

  private MembersInjector<TrackVideoFragment>
      trackVideoFragmentInjector;

  private MembersInjector<ArtistDetailsFragment>
      artistDetailsFragmentInjector;

  private MembersInjector<ArtistTracksFragment>
      artistTracksFragmentInjector;

  private MembersInjector<SimilarTrackFragment>
      similarTrackFragmentInjector;

  private MembersInjector<SimilarArtistsFragment>
      similarArtistsFragmentInjector;

  private MembersInjector<PlaylistDetailFragment>
      playlistDetailFragmentInjector;

  private MembersInjector<NowPlayingInfoFragment>
      nowPlayingInfoFragmentInjector;

  private MembersInjector<com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingFragment>
      nowPlayingFragmentInjector;

  private MembersInjector<QueueFragment> queueFragmentInjector;

  private MembersInjector<SettingsFragment>
      settingsFragmentInjector;

  private MembersInjector<ThemeFragment> themeFragmentInjector;

  private MembersInjector<PreferencesFragment>
      preferencesFragmentInjector;

  /**
   * Comes from the repository module, which the builder always defaults, and reads only the
   * context.
   */
  private Provider<NetworkClient> networkClientProvider;

  /**
   * Built over the network client provider; the artists fragment injector is the only one that
   * takes it.
   */
  private Provider<Repository> repositoryProvider;

  private MembersInjector<ArtistsFragment>
      artistsFragmentInjector;

  private MembersInjector<PlaylistsFragment>
      playlistsFragmentInjector;

  private MembersInjector<GenresFragment> genresFragmentInjector;

  private MembersInjector<PlaylistEditFragment>
      playlistEditFragmentInjector;

  private MembersInjector<MiniplayerFragment>
      miniplayerFragmentInjector;

  private MembersInjector<SearchResultsFragment>
      searchResultsFragmentInjector;

  private MembersInjector<TopMusicFragment> topMusicFragmentInjector;

  private MembersInjector<HistoryFragment> historyFragmentInjector;

  private MembersInjector<BaseLibraryActivityViewModel>
      baseLibraryViewModelInjector;

  private MembersInjector<LibraryViewModel> libraryViewModelInjector;

  private MembersInjector<MiniplayerViewModel>
      miniplayerViewModelInjector;

  private MembersInjector<NowPlayingControllerViewModel>
      nowPlayingControllerViewModelInjector;

  private MembersInjector<NowPlayingArtworkViewModel>
      nowPlayingArtworkViewModelInjector;

  private MembersInjector<SongViewModel> songViewModelInjector;

  private MembersInjector<AlbumViewModel> albumViewModelInjector;

  private MembersInjector<ArtistViewModel>
      artistViewModelInjector;

  private MembersInjector<GenreViewModel> genreViewModelInjector;

  private MembersInjector<PlaylistViewModel>
      playlistViewModelInjector;

  private MembersInjector<RuleHeaderViewModel>
      ruleHeaderViewModelInjector;

  private MembersInjector<RuleViewModel> ruleViewModelInjector;

  private MembersInjector<PlayerControlsViewModel>
      playerControlsViewModelInjector;

  private MembersInjector<HistoryViewModel> historyViewModelInjector;

  /**
   * Target is the nested Listener type of ServicePlayerController; it receives the player
   * controller.
   */
  private MembersInjector<ServicePlayerController.Listener> playerListenerInjector;

  /**
   * The playback service receives only the library store from this component.
   */
  private MembersInjector<PlaybackService>
      playbackServiceInjector;

  /**
   * Private, so only UiComponentBuilder.build can create a component, and only after it has
   * checked the app module and filled in defaults for the modules initialize reads.
   */
  private UiComponentImpl(UiComponentBuilder builder) {
    // Checked only when assertions are enabled. build() always passes itself, so the builder is
    // never null on the shown path.
    assert builder != null;
    // All fields are assigned here once and never reassigned, so the injectors built here are the
    // ones every later inject call uses.
    initialize(builder);
  }

  /**
   * Returns an empty builder; appModule must be set before build(), or build() throws
   * IllegalStateException.
   */
  public static UiComponentBuilder build() {
    return new UiComponentBuilder();
  }

  // Singleton bindings are wrapped in a caching provider so each instance is created once.
  @SuppressWarnings("unchecked")
  private void initialize(final UiComponentBuilder builder) {
    // Reads builder.appModule, which build() has already checked is non-null.
    this.contextProvider = ContextFactory.create(builder.appModule);

    // DoubleCheck delays creating the preferences until the first get(), so building the component
    // does not construct them. Concurrent first calls still produce a single instance.
    this.appPreferencesProvider =
        DoubleCheck.provider(AppPreferencesFactory.create(builder.appModule, contextProvider));

    // Takes the preferences provider itself, not its value, so the preferences are resolved only
    // when the API client is first requested.
    this.apiClientProvider =
        DoubleCheck.provider(
            ApiClientFactory.create(
                builder.appModule, contextProvider, appPreferencesProvider));

    // Uses builder.playerModule, which build() fills with a new PlayerModule because the builder
    // has no setter for it.
    this.playerControllerProvider =
        DoubleCheck.provider(
            PlayerControllerFactory.create(
                builder.playerModule, contextProvider, appPreferencesProvider));

    // Order in initialize matters: each create() receives the current value of a provider field,
    // so moving a line above the assignment of a provider it takes would hand null to that
    // injector or factory.
    this.baseActivityInjector =
        ActivityInjector.create(
            appPreferencesProvider, apiClientProvider, playerControllerProvider);

    this.libraryActivityInjector =
        LibraryActivityMembersInjector.create(
            appPreferencesProvider, apiClientProvider, playerControllerProvider);

    // Needs both context and preferences, so it follows them. It must also precede the database
    // provider below, which takes it.
    this.musicStoreProvider =
        DoubleCheck.provider(
            MusicStoreFactory.create(builder.storeModule, contextProvider, appPreferencesProvider));

    // Reads only the context; like the music store, it must be assigned before the database
    // provider.
    this.libraryStoreProvider =
        DoubleCheck.provider(LibraryStoreFactory.create(builder.storeModule, contextProvider));

    // The database factory takes both store providers, so this line must follow theirs. The first
    // get() creates and caches the database, and every later target receives that same object.
    this.appDatabaseProvider =
        DoubleCheck.provider(
            AppDatabaseFactory.create(
                builder.storeModule, contextProvider, musicStoreProvider, libraryStoreProvider));

    // The only activity injector that also takes the music store and database, so it must come
    // after the database provider.
    this.searchActivityInjector =
        SearchActivityMembersInjector.create(
            appPreferencesProvider,
            apiClientProvider,
            playerControllerProvider,
            musicStoreProvider,
            appDatabaseProvider);

    this.aboutActivityInjector =
        AboutActivityMembersInjector.create(
            appPreferencesProvider, apiClientProvider, playerControllerProvider);

    this.topTracksActivityInjector =
        TopTracksActivityMembersInjector.create(
            appPreferencesProvider, apiClientProvider, playerControllerProvider);

    this.topArtistsActivityInjector =
        TopArtistsActivityMembersInjector.create(
            appPreferencesProvider, apiClientProvider, playerControllerProvider);

    this.genreArtistsActivityInjector =
        GenreArtistsActivityMembersInjector.create(
            appPreferencesProvider, apiClientProvider, playerControllerProvider);

    this.topGenresActivityInjector =
        TopGenresActivityMembersInjector.create(
            appPreferencesProvider, apiClientProvider, playerControllerProvider);

    this.favoriteActivityInjector =
        FavoriteActivityMembersInjector.create(
            appPreferencesProvider, apiClientProvider, playerControllerProvider);

    this.trackDetailsActivityInjector =
        TrackDetailsActivity_MembersInjector.create(
            appPreferencesProvider, apiClientProvider, playerControllerProvider);

    this.artistDetailsActivityInjector =
        ArtistDetailsActivity_MembersInjector.create(
            appPreferencesProvider, apiClientProvider, playerControllerProvider);

    this.editMetadataActivityInjector =
        EditMetadataActivityMembersInjector.create(
            appPreferencesProvider, apiClientProvider, playerControllerProvider);

    // The widget receives only the player controller.
    this.playerWidgetInjector = PlayerWidgetMembersInjector.create(playerControllerProvider);

    // Takes four providers in this order: music store, database, API client, preferences. The
    // create() parameters are positional, and the two store-like providers differ in type, so a
    // wrong order does not compile.
    this.homeFragmentInjector =
        HomeFragmentMembersInjector.create(
            musicStoreProvider, appDatabaseProvider, apiClientProvider, appPreferencesProvider);

    this.searchFragmentInjector =
        SearchFragmentMembersInjector.create(musicStoreProvider, appDatabaseProvider);

    // The library, song list, album, artist, genre and songs fragment injectors below each take
    // only the music store, so they all share one cached store.
    this.libraryFragmentInjector = LibraryFragmentMembersInjector.create(musicStoreProvider);

    this.songListFragmentInjector = SongListFragmentMembersInjector.create(musicStoreProvider);

    this.albumFragmentInjector = AlbumFragmentMembersInjector.create(musicStoreProvider);

    this.artistFragmentInjector = ArtistFragmentMembersInjector.create(musicStoreProvider);

    this.genreFragmentInjector = GenreFragmentMembersInjector.create(musicStoreProvider);

    this.songsFragmentInjector = SongsFragmentMembersInjector.create(musicStoreProvider);

    // The field it fills is named repository, but it holds the music store.
    this.libraryPageFragmentInjector =
        LibraryPageFragmentMembersInjector.create(musicStoreProvider);

    // From here through the similar-artists fragment, each fragment injector takes only the
    // preferences provider.
    this.albumsFragmentInjector = AlbumsFragmentMembersInjector.create(appPreferencesProvider);

    this.topArtistsFragmentInjector =
        TopArtistsFragmentMembersInjector.create(appPreferencesProvider);

    this.categoriesFragmentInjector =
        CategoriesFragmentMembersInjector.create(appPreferencesProvider);

    this.recommendationFragmentInjector =
        RecommendationFragmentMembersInjector.create(appPreferencesProvider);

    this.detailTrackFragmentInjector =
        DetailTrackFragment_MembersInjector.create(appPreferencesProvider);

    this.trackVideoFragmentInjector =
        TrackVideoFragment_MembersInjector.create(appPreferencesProvider);

    this.artistDetailsFragmentInjector =
        ArtistDetailsFragment_MembersInjector.create(appPreferencesProvider);

    this.artistTracksFragmentInjector =
        ArtistTracksFragment_MembersInjector.create(appPreferencesProvider);

    this.similarTrackFragmentInjector =
        SimilarTrackFragment_MembersInjector.create(appPreferencesProvider);

    this.similarArtistsFragmentInjector =
        SimilarArtistsFragment_MembersInjector.create(appPreferencesProvider);

    // The playlist detail fragment reads only the database.
    this.playlistDetailFragmentInjector =
        PlaylistDetailFragmentMembersInjector.create(appDatabaseProvider);

    // The now-playing info fragment gets the music store, while the now-playing fragment below
    // gets preferences and the player controller.
    this.nowPlayingInfoFragmentInjector =
        NowPlayingInfoFragmentMembersInjector.create(musicStoreProvider);

    this.nowPlayingFragmentInjector =
        NowPlayingFragmentMembersInjector.create(appPreferencesProvider, playerControllerProvider);

    // The queue fragment needs only the player controller.
    this.queueFragmentInjector = QueueFragmentMembersInjector.create(playerControllerProvider);

    this.settingsFragmentInjector =
        SettingsFragmentMembersInjector.create(appPreferencesProvider, playerControllerProvider);

    // The theme fragment takes the same three providers as the activity injectors.
    this.themeFragmentInjector =
        ThemeFragmentMembersInjector.create(
            appPreferencesProvider, apiClientProvider, playerControllerProvider);

    // Preferences fragment injection combines the music store with the preferences.
    this.preferencesFragmentInjector =
        PreferencesFragmentMembersInjector.create(musicStoreProvider, appPreferencesProvider);

    // Created late, just before the first injector that needs it. It uses
    // builder.repositoryModule, which build() always supplies as a default.
    this.networkClientProvider =
        DoubleCheck.provider(NetworkClientFactory.create(builder.repositoryModule, contextProvider));

    // Takes the network client provider, so it must follow that assignment; the client is built
    // when the repository is first requested.
    this.repositoryProvider =
        DoubleCheck.provider(
            RepositoryFactory.create(builder.repositoryModule, networkClientProvider));

    // The only injector that takes the repository; it must stay below the repository assignment,
    // or it would receive null.
    this.artistsFragmentInjector =
        ArtistsFragmentMembersInjector.create(
            musicStoreProvider, repositoryProvider, appPreferencesProvider, apiClientProvider);

    // Takes both the database and the library store, unlike the playlist view model, which takes
    // the database and player controller.
    this.playlistsFragmentInjector =
        PlaylistsFragmentMembersInjector.create(appDatabaseProvider, libraryStoreProvider);

    this.genresFragmentInjector = GenresFragmentMembersInjector.create(musicStoreProvider);

    this.playlistEditFragmentInjector =
        PlaylistEditFragmentMembersInjector.create(appDatabaseProvider);

    // The miniplayer fragment reads only the API client, while the miniplayer view model below
    // reads only the player controller.
    this.miniplayerFragmentInjector = MiniplayerFragmentMembersInjector.create(apiClientProvider);

    // The search results fragment gets the database and API client, while the top music and
    // history fragments below get only the database.
    this.searchResultsFragmentInjector =
        SearchResultsFragmentMembersInjector.create(appDatabaseProvider, apiClientProvider);

    this.topMusicFragmentInjector = TopMusicFragmentMembersInjector.create(appDatabaseProvider);

    this.historyFragmentInjector = HistoryFragmentMembersInjector.create(appDatabaseProvider);

    // View model injectors start here. Nothing in this class creates view models, so each instance
    // must be passed to its inject method after construction.
    this.baseLibraryViewModelInjector =
        BaseLibraryActivityViewModelMembersInjector.create(playerControllerProvider);

    this.libraryViewModelInjector = LibraryViewModelMembersInjector.create(appPreferencesProvider);

    this.miniplayerViewModelInjector =
        MiniplayerViewModelMembersInjector.create(playerControllerProvider);

    // Argument order is music store, API client, player controller, playlist store.
    this.nowPlayingControllerViewModelInjector =
        NowPlayingControllerViewModel_MembersInjector.create(
            musicStoreProvider, apiClientProvider, playerControllerProvider, appDatabaseProvider);

    // Its injector takes preferences and the player controller.
    this.nowPlayingArtworkViewModelInjector =
        ArtworkViewModel_MembersInjector.create(appPreferencesProvider, playerControllerProvider);

    // Song view models get the most providers of any view model: music store, preferences, player
    // controller and database.
    this.songViewModelInjector =
        SongViewModelMembersInjector.create(
            musicStoreProvider, appPreferencesProvider, playerControllerProvider,
            appDatabaseProvider);

    // The album, artist and genre view model injectors each take the music store and player
    // controller.
    this.albumViewModelInjector =
        AlbumViewModelMembersInjector.create(musicStoreProvider, playerControllerProvider);

    this.artistViewModelInjector =
        ArtistViewModelMembersInjector.create(musicStoreProvider, playerControllerProvider);

    this.genreViewModelInjector =
        GenreViewModelMembersInjector.create(musicStoreProvider, playerControllerProvider);

    this.playlistViewModelInjector =
        PlaylistViewModelMembersInjector.create(appDatabaseProvider, playerControllerProvider);

    // Rule header view models read only the database, while rule view models below also read the
    // music store.
    this.ruleHeaderViewModelInjector =
        RuleHeaderViewModelMembersInjector.create(appDatabaseProvider);

    this.ruleViewModelInjector =
        RuleViewModelMembersInjector.create(musicStoreProvider, appDatabaseProvider);

    // Takes the player controller first and preferences second, the reverse of the artwork view
    // model above.
    this.playerControlsViewModelInjector =
        PlayerControlsViewModelMembersInjector.create(playerControllerProvider, appPreferencesProvider);

    this.historyViewModelInjector =
        HistoryViewModelMembersInjector.create(musicStoreProvider, appDatabaseProvider);

    // The player listener injector needs only the player controller.
    this.playerListenerInjector = ListenerMembersInjector.create(playerControllerProvider);

    // Last assignment: the library store it takes was created earlier in initialize.
    this.playbackServiceInjector = PlaybackServiceMembersInjector.create(libraryStoreProvider);
  }

  @Override
  public void injectBaseActivity(BaseActivity target) {
    // Delegates to the injector built in initialize. The target must already be constructed, and
    // each call sets its injected fields again from the shared providers.
    baseActivityInjector.injectMembers(target);
  }

  @Override
  public void injectLibraryActivity(LibraryActivity target) {
    // Library activities get the same preferences, API client and player controller objects as the
    // base activity.
    libraryActivityInjector.injectMembers(target);
  }

  @Override
  public void injectSearchActivity(SearchActivity target) {
    // The first injection that reaches a cached service constructs it. For the search activity
    // this can mean building the music store and database on this call.
    searchActivityInjector.injectMembers(target);
  }

  @Override
  public void injectAboutActivity(AboutActivity target) {
    aboutActivityInjector.injectMembers(target);
  }

  @Override
  public void injectTopTracksActivity(TopTracksActivity target) {
    topTracksActivityInjector.injectMembers(target);
  }

  @Override
  public void injectTopArtistsActivity(TopArtistsActivity target) {
    topArtistsActivityInjector.injectMembers(target);
  }

  @Override
  public void injectGenreArtistsActivity(GenreArtistsActivity target) {
    genreArtistsActivityInjector.injectMembers(target);
  }

  @Override
  public void injectTopGenresActivity(TopGenresActivity target) {
    topGenresActivityInjector.injectMembers(target);
  }

  @Override
  public void injectFavoriteActivity(FavoriteActivity target) {
    favoriteActivityInjector.injectMembers(target);
  }

  @Override
  public void injectTrackDetailsActivity(TrackDetailsActivity target) {
    trackDetailsActivityInjector.injectMembers(target);
  }

  @Override
  public void injectArtistDetailsActivity(ArtistDetailsActivity target) {
    artistDetailsActivityInjector.injectMembers(target);
  }

  @Override
  public void injectEditMetadataActivity(EditMetadataActivity target) {
    editMetadataActivityInjector.injectMembers(target);
  }

  @Override
  public void injectPlayerWidget(PlayerWidget target) {
    // Widgets receive the same cached player controller that the activities and the player
    // listener use.
    playerWidgetInjector.injectMembers(target);
  }

  @Override
  public void injectHomeFragment(HomeFragment target) {
    // Requests up to four cached services; whichever of them has not been requested before is
    // constructed during this call.
    homeFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectSearchFragment(SearchFragment target) {
    searchFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectLibraryFragment(LibraryFragment target) {
    libraryFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectSongListFragment(SongListFragment target) {
    songListFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectAlbumFragment(AlbumFragment target) {
    albumFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectArtistFragment(ArtistFragment target) {
    artistFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectGenreFragment(GenreFragment target) {
    genreFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectSongsFragment(SongsFragment target) {
    songsFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectLibraryPageFragment(LibraryPageFragment target) {
    // Fills the fragment from the music store provider set up in initialize.
    libraryPageFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectAlbumsFragment(AlbumsFragment target) {
    albumsFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectTopArtistsFragment(TopArtistsFragment target) {
    topArtistsFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectCategoriesFragment(CategoriesFragment target) {
    categoriesFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectRecommendationFragment(RecommendationFragment target) {
    recommendationFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectDetailTrackFragment(DetailTrackFragment target) {
    detailTrackFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectTrackVideoFragment(TrackVideoFragment target) {
    trackVideoFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectArtistDetailsFragment(ArtistDetailsFragment target) {
    artistDetailsFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectArtistTracksFragment(ArtistTracksFragment target) {
    artistTracksFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectSimilarTrackFragment(SimilarTrackFragment target) {
    similarTrackFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectSimilarArtistsFragment(SimilarArtistsFragment target) {
    similarArtistsFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectPlaylistDetailFragment(PlaylistDetailFragment target) {
    playlistDetailFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectNowPlayingInfoFragment(NowPlayingInfoFragment target) {
    nowPlayingInfoFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectNowPlayingFragment(NowPlayingFragment target) {
    // The field's fully qualified type and the imported NowPlayingFragment name the same class, so
    // this target type matches the injector.
    nowPlayingFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectQueueFragment(QueueFragment target) {
    queueFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectSettingsFragment(SettingsFragment target) {
    settingsFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectThemeFragment(ThemeFragment target) {
    themeFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectPreferencesFragment(PreferencesFragment target) {
    preferencesFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectArtistsFragment(ArtistsFragment target) {
    // The only inject method whose target receives the repository, which builds the network client
    // on its first use.
    artistsFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectPlaylistsFragment(PlaylistsFragment target) {
    // Fills the target from the database and library store providers.
    playlistsFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectGenresFragment(GenresFragment target) {
    genresFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectPlaylistEditFragment(PlaylistEditFragment target) {
    playlistEditFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectMiniplayerFragment(MiniplayerFragment target) {
    miniplayerFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectSearchResultsFragment(SearchResultsFragment target) {
    searchResultsFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectTopMusicFragment(TopMusicFragment target) {
    topMusicFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectHistoryFragment(HistoryFragment target) {
    historyFragmentInjector.injectMembers(target);
  }

  @Override
  public void injectBaseLibraryViewModel(BaseLibraryActivityViewModel target) {
    // Base library view models receive only the player controller.
    baseLibraryViewModelInjector.injectMembers(target);
  }

  @Override
  public void injectLibraryViewModel(LibraryViewModel target) {
    libraryViewModelInjector.injectMembers(target);
  }

  @Override
  public void injectMiniplayerViewModel(MiniplayerViewModel target) {
    miniplayerViewModelInjector.injectMembers(target);
  }

  @Override
  public void injectNowPlayingControllerViewModel(NowPlayingControllerViewModel target) {
    // Fills the target from the music store, API client, player controller and database providers.
    nowPlayingControllerViewModelInjector.injectMembers(target);
  }

  @Override
  public void injectNowPlayingArtworkViewModel(NowPlayingArtworkViewModel target) {
    nowPlayingArtworkViewModelInjector.injectMembers(target);
  }

  @Override
  public void injectSongViewModel(SongViewModel target) {
    songViewModelInjector.injectMembers(target);
  }

  @Override
  public void injectAlbumViewModel(AlbumViewModel target) {
    albumViewModelInjector.injectMembers(target);
  }

  @Override
  public void injectArtistViewModel(ArtistViewModel target) {
    artistViewModelInjector.injectMembers(target);
  }

  @Override
  public void injectGenreViewModel(GenreViewModel target) {
    genreViewModelInjector.injectMembers(target);
  }

  @Override
  public void injectPlaylistViewModel(PlaylistViewModel target) {
    playlistViewModelInjector.injectMembers(target);
  }

  @Override
  public void injectRuleHeaderViewModel(RuleHeaderViewModel target) {
    ruleHeaderViewModelInjector.injectMembers(target);
  }

  @Override
  public void injectRuleViewModel(RuleViewModel target) {
    ruleViewModelInjector.injectMembers(target);
  }

  @Override
  public void injectPlayerControlsViewModel(PlayerControlsViewModel target) {
    playerControlsViewModelInjector.injectMembers(target);
  }

  @Override
  public void injectHistoryViewModel(HistoryViewModel target) {
    historyViewModelInjector.injectMembers(target);
  }

  @Override
  public void injectPlayerListener(ServicePlayerController.Listener target) {
    // The target is a nested type, so callers pass ServicePlayerController.Listener instances.
    playerListenerInjector.injectMembers(target);
  }

  @Override
  public void injectPlaybackService(PlaybackService target) {
    // Playback service injection fills only the library store.
    playbackServiceInjector.injectMembers(target);
  }

  /**
   * Collects modules for one component. build() may be called again: it reuses the modules already
   * stored, including the defaults it filled in, but each call creates a new component with its
   * own cached singletons.
   */
  public static final class UiComponentBuilder {
    /**
     * The only module with no default; it is set through appModule() and required by build().
     */
    private AppModule appModule;

    /**
     * No setter exists for this module or the two below, so build() always supplies new default
     * instances for all three.
     */
    private PlayerModule playerModule;

    private StoreModule storeModule;

    private com.fenlero.pamusicplayer.network.repository.injection.RepositoryModule repositoryModule;

    /**
     * Private, so builders come only from UiComponentImpl.build().
     */
    private UiComponentBuilder() {}

    public UiComponent build() {
      // Fails fast with the module's canonical class name, so a missing appModule call is reported
      // here rather than as a null in initialize.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      // Defaults are stored back into the builder, so a later build() on the same builder reuses
      // these module objects.
      if (playerModule == null) {
        this.playerModule = new PlayerModule();
      }
      if (storeModule == null) {
        this.storeModule = new StoreModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new com.fenlero.pamusicplayer.network.repository.injection.RepositoryModule();
      }
      // Passes the builder itself; the constructor reads its modules through initialize.
      return new UiComponentImpl(this);
    }

    public UiComponentBuilder appModule(AppModule appModule) {
      // Preconditions.checkNotNull throws NullPointerException for a null module. Calling this
      // again replaces the module set earlier.
      this.appModule = Preconditions.checkNotNull(appModule);
      // Returns the builder so the setter can be chained before build().
      return this;
    }
  }
}
