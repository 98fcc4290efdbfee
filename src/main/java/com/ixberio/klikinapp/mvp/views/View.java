/*
 * Empty marker type that screen interfaces extend, so presenters can accept any screen.
 */
package com.ixberio.klikinapp.mvp.views;

public interface View {}
