package com.selvabex.business;

/** The module's mapper: like core's, it has no binding layouts of its own. */
public class DataBinderMapperImpl extends com.alvotec.core.DataBinderMapperImpl {
}
