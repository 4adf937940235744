/*
 * Describes the generic type ApiResponse<T> for a T known only at runtime, so reflection-driven
 * parsers can target it. For example, new ParameterizedTypeImpl(String.class) stands for
 * ApiResponse<String>, and the owner type is always null.
 */
package com.live.darling.libs.nettier.adapter;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import network.response.ApiResponse;

public final class ParameterizedTypeImpl implements ParameterizedType {

    public final Type[] typeArguments;
    public final Type ownerType = null;
    public final Type rawType = ApiResponse.class;

    public ParameterizedTypeImpl(Type type) {
        this.typeArguments = new Type[]{type};
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getOwnerType() {
        return ownerType;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }
}
