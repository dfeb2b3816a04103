/*
 * Declares the members-injection entry points of the app's dependency graph. There are 63 abstract
 * injectXxx methods, each taking one activity, fragment, view model, widget, service or listener
 * type, plus 15 default inject overloads that forward to them. A screen calls inject(this), Java
 * picks the overload by the argument's declared type at compile time, and the default body calls
 * the matching named method. Types that have a named method but no overload, such as
 * LibraryActivity or the view models, must be passed to their injectXxx directly.
 */
package com.fenlero.pamusicplayer.injection;

import com.fenlero.pamusicplayer.player.PlaybackService;
import com.fenlero.pamusicplayer.player.ServicePlayerController;
import com.fenlero.pamusicplayer.ui.BaseActivity;
import com.fenlero.pamusicplayer.ui.BaseLibraryActivityViewModel;
import com.fenlero.pamusicplayer.ui.about.AboutActivity;
import com.fenlero.pamusicplayer.ui.explore.HistoryViewModel;
import com.fenlero.pamusicplayer.ui.explore.PlayerControlsViewModel;
import com.fenlero.pamusicplayer.ui.explore.fragment.HistoryFragment;
import com.fenlero.pamusicplayer.ui.explore.fragment.SearchResultsFragment;
import com.fenlero.pamusicplayer.ui.explore.fragment.TopMusicFragment;
import com.fenlero.pamusicplayer.ui.library.AlbumViewModel;
import com.fenlero.pamusicplayer.ui.library.AlbumsFragment;
import com.fenlero.pamusicplayer.ui.library.ArtistViewModel;
import com.fenlero.pamusicplayer.ui.library.CategoriesFragment;
import com.fenlero.pamusicplayer.ui.library.EditMetadataActivity;
import com.fenlero.pamusicplayer.ui.library.FavoriteActivity;
import com.fenlero.pamusicplayer.ui.library.GenreArtistsActivity;
import com.fenlero.pamusicplayer.ui.library.GenreViewModel;
import com.fenlero.pamusicplayer.ui.library.HomeFragment;
import com.fenlero.pamusicplayer.ui.library.LibraryActivity;
import com.fenlero.pamusicplayer.ui.library.LibraryFragment;
import com.fenlero.pamusicplayer.ui.library.LibraryViewModel;
import com.fenlero.pamusicplayer.ui.library.LibraryPageFragment;
import com.fenlero.pamusicplayer.ui.library.PlaylistDetailFragment;
import com.fenlero.pamusicplayer.ui.library.PlaylistViewModel;
import com.fenlero.pamusicplayer.ui.library.RecommendationFragment;
import com.fenlero.pamusicplayer.ui.library.SongListFragment;
import com.fenlero.pamusicplayer.ui.library.SongViewModel;
import com.fenlero.pamusicplayer.ui.library.SongsFragment;
import com.fenlero.pamusicplayer.ui.library.TopArtistsActivity;
import com.fenlero.pamusicplayer.ui.library.TopArtistsFragment;
import com.fenlero.pamusicplayer.ui.library.TopGenresActivity;
import com.fenlero.pamusicplayer.ui.library.TopTracksActivity;
import com.fenlero.pamusicplayer.ui.library.album.AlbumFragment;
import com.fenlero.pamusicplayer.ui.library.artist.ArtistFragment;
import com.fenlero.pamusicplayer.ui.library.genre.GenreFragment;
import com.fenlero.pamusicplayer.ui.library.artist.ArtistsFragment;
import com.fenlero.pamusicplayer.ui.library.genre.GenresFragment;
import com.fenlero.pamusicplayer.ui.library.playlist.PlaylistsFragment;
import com.fenlero.pamusicplayer.ui.library.playlist.edit.PlaylistEditFragment;
import com.fenlero.pamusicplayer.ui.library.playlist.edit.RuleHeaderViewModel;
import com.fenlero.pamusicplayer.ui.library.playlist.edit.RuleViewModel;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.ArtistDetailsActivity;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.TrackDetailsActivity;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.ArtistDetailsFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.ArtistTracksFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.DetailTrackFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.SimilarArtistsFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.SimilarTrackFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.TrackVideoFragment;
import com.fenlero.pamusicplayer.ui.nowplaying.MiniplayerFragment;
import com.fenlero.pamusicplayer.ui.nowplaying.MiniplayerViewModel;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingArtworkViewModel;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingControllerViewModel;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingFragment;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingInfoFragment;
import com.fenlero.pamusicplayer.ui.nowplaying.QueueFragment;
import com.fenlero.pamusicplayer.ui.search.SearchActivity;
import com.fenlero.pamusicplayer.ui.search.SearchFragment;
import com.fenlero.pamusicplayer.ui.settings.PreferencesFragment;
import com.fenlero.pamusicplayer.ui.settings.SettingsFragment;
import com.fenlero.pamusicplayer.ui.settings.ThemeFragment;
import com.fenlero.pamusicplayer.widget.PlayerWidget;

/**
 * Entry points of the component: one injectXxx per target. The inject overloads serve the screens
 * that call {@code getComponent(this).inject(this)}; each picks the injectXxx of the caller's own
 * type. There is none for BaseActivity, so a subclass without its own fails to compile instead of
 * silently skipping its own fields.
 */
public interface AppComponent {
  /**
   * Accepts any BaseActivity subclass, since the parameter is the base type; no inject overload
   * leads here, so callers must use this name.
   */
  void injectBaseActivity(BaseActivity target);

  /**
   * LibraryActivity has no inject overload, so its code must call this method by name.
   */
  void injectLibraryActivity(LibraryActivity target);

  void injectSearchActivity(SearchActivity target);

  void injectAboutActivity(AboutActivity target);

  /**
   * The activities from here to ArtistDetailsActivity also have an inject overload below, except
   * GenreArtistsActivity and FavoriteActivity.
   */
  void injectTopTracksActivity(TopTracksActivity target);

  void injectTopArtistsActivity(TopArtistsActivity target);

  void injectGenreArtistsActivity(GenreArtistsActivity target);

  void injectTopGenresActivity(TopGenresActivity target);

  void injectFavoriteActivity(FavoriteActivity target);

  void injectTrackDetailsActivity(TrackDetailsActivity target);

  void injectArtistDetailsActivity(ArtistDetailsActivity target);

  void injectEditMetadataActivity(EditMetadataActivity target);

  /**
   * PlayerWidget has no overload; its code reaches the graph through this name only.
   */
  void injectPlayerWidget(PlayerWidget target);

  /**
   * Of the fragment entry points from here on, ten also have an inject overload:
   * LibraryPageFragment, TopArtistsFragment, CategoriesFragment, RecommendationFragment and the
   * six under recommendationTrack.fragment.
   */
  void injectHomeFragment(HomeFragment target);

  void injectSearchFragment(SearchFragment target);

  void injectLibraryFragment(LibraryFragment target);

  void injectSongListFragment(SongListFragment target);

  void injectAlbumFragment(AlbumFragment target);

  void injectArtistFragment(ArtistFragment target);

  void injectGenreFragment(GenreFragment target);

  void injectSongsFragment(SongsFragment target);

  void injectLibraryPageFragment(LibraryPageFragment target);

  void injectAlbumsFragment(AlbumsFragment target);

  void injectTopArtistsFragment(TopArtistsFragment target);

  void injectCategoriesFragment(CategoriesFragment target);

  void injectRecommendationFragment(RecommendationFragment target);

  void injectDetailTrackFragment(DetailTrackFragment target);

  void injectTrackVideoFragment(TrackVideoFragment target);

  void injectArtistDetailsFragment(ArtistDetailsFragment target);

  void injectArtistTracksFragment(ArtistTracksFragment target);

  void injectSimilarTrackFragment(SimilarTrackFragment target);

  void injectSimilarArtistsFragment(SimilarArtistsFragment target);

  void injectPlaylistDetailFragment(PlaylistDetailFragment target);

  /**
   * The now-playing fragments here and MiniplayerFragment have no overload and are injected by
   * name.
   */
  void injectNowPlayingInfoFragment(NowPlayingInfoFragment target);

  void injectNowPlayingFragment(NowPlayingFragment target);

  void injectQueueFragment(QueueFragment target);

  /**
   * The settings fragments and the library list fragments that follow likewise have no overload.
   */
  void injectSettingsFragment(SettingsFragment target);

  void injectThemeFragment(ThemeFragment target);

  void injectPreferencesFragment(PreferencesFragment target);

  void injectArtistsFragment(ArtistsFragment target);

  void injectPlaylistsFragment(PlaylistsFragment target);

  void injectGenresFragment(GenresFragment target);

  void injectPlaylistEditFragment(PlaylistEditFragment target);

  void injectMiniplayerFragment(MiniplayerFragment target);

  /**
   * The search results, top music and history fragments are reached by name only.
   */
  void injectSearchResultsFragment(SearchResultsFragment target);

  void injectTopMusicFragment(TopMusicFragment target);

  void injectHistoryFragment(HistoryFragment target);

  /**
   * None of the view-model entry points from here on has an inject overload; each view model is
   * passed to its method by name.
   */
  void injectBaseLibraryViewModel(BaseLibraryActivityViewModel target);

  void injectLibraryViewModel(LibraryViewModel target);

  void injectMiniplayerViewModel(MiniplayerViewModel target);

  void injectNowPlayingControllerViewModel(NowPlayingControllerViewModel target);

  void injectNowPlayingArtworkViewModel(NowPlayingArtworkViewModel target);

  void injectSongViewModel(SongViewModel target);

  void injectAlbumViewModel(AlbumViewModel target);

  void injectArtistViewModel(ArtistViewModel target);

  void injectGenreViewModel(GenreViewModel target);

  void injectPlaylistViewModel(PlaylistViewModel target);

  void injectRuleHeaderViewModel(RuleHeaderViewModel target);

  void injectRuleViewModel(RuleViewModel target);

  void injectPlayerControlsViewModel(PlayerControlsViewModel target);

  void injectHistoryViewModel(HistoryViewModel target);

  /**
   * Takes the nested Listener interface type of ServicePlayerController, so any implementation of
   * it can be passed.
   */
  void injectPlayerListener(ServicePlayerController.Listener target);

  /**
   * PlaybackService, like the widget and the listener, is reached only by name.
   */
  void injectPlaybackService(PlaybackService target);

  /**
   * Each default below is a one-line forward with no logic of its own, so a new overload only
   * needs the matching named method to exist above it.
   */
  default void inject(TopTracksActivity target) {
    injectTopTracksActivity(target);
  }

  /**
   * Overloads are chosen at compile time from the argument's declared type, so a class extending
   * TopArtistsActivity with no overload of its own binds here, to its parent's entry point.
   */
  default void inject(TopArtistsActivity target) {
    injectTopArtistsActivity(target);
  }

  default void inject(TopGenresActivity target) {
    injectTopGenresActivity(target);
  }

  default void inject(TrackDetailsActivity target) {
    injectTrackDetailsActivity(target);
  }

  default void inject(ArtistDetailsActivity target) {
    injectArtistDetailsActivity(target);
  }

  /**
   * A call whose argument type is none of these fifteen types, nor a subclass of one, does not
   * compile, and that is how a missing overload shows itself.
   */
  default void inject(LibraryPageFragment target) {
    injectLibraryPageFragment(target);
  }

  default void inject(TopArtistsFragment target) {
    injectTopArtistsFragment(target);
  }

  default void inject(CategoriesFragment target) {
    injectCategoriesFragment(target);
  }

  default void inject(RecommendationFragment target) {
    injectRecommendationFragment(target);
  }

  /**
   * The six overloads from here on cover the recommendationTrack fragments.
   */
  default void inject(DetailTrackFragment target) {
    injectDetailTrackFragment(target);
  }

  default void inject(TrackVideoFragment target) {
    injectTrackVideoFragment(target);
  }

  default void inject(ArtistDetailsFragment target) {
    injectArtistDetailsFragment(target);
  }

  default void inject(ArtistTracksFragment target) {
    injectArtistTracksFragment(target);
  }

  default void inject(SimilarTrackFragment target) {
    injectSimilarTrackFragment(target);
  }

  /**
   * Adding a screen that calls inject(this) needs both a named method above and an overload like
   * this one.
   */
  default void inject(SimilarArtistsFragment target) {
    injectSimilarArtistsFragment(target);
  }
}
