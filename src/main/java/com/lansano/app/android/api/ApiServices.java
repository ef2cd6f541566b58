package com.lansano.app.android.api;

public interface ApiServices {
}
