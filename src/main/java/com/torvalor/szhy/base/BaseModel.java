/*
 * Marker type for models that BasePresenter holds; it declares no methods.
 */
package com.torvalor.szhy.base;

public interface BaseModel {
}
