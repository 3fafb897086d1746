package com.alvotec.core.net.mock

enum class MockStrategy // 不管网络啥状况都会mock
{
    FORCE,

    // 当返回码>=500 时 会自动mock
    SERVER_500,

    // 当返回码>=400 时 会自动mock
    API_400
}
