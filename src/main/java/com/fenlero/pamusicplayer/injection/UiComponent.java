/*
 * Names the component type the builder returns; it declares nothing beyond AppComponent.
 */
package com.fenlero.pamusicplayer.injection;

public interface UiComponent extends AppComponent {}
