/*
 * Holds one mock rule. The filter fields say which request it matches, jsonResponse or
 * responseGenerator gives the answer, and strategy says when to apply it. Builder gathers these
 * through chained setters in any order, and build() checks them and fills in defaults. The rule is
 * Serializable so it can be stored or passed whole.
 */
package com.alvotec.core.net.mock

import java.io.Serializable

/**
 * des 需要增加mock的数据源
 */
open class Model(
        var filterType: FilterType,
        var filterValue: String,
        var filterHeader: String?,
        var filterQuery: String?,
        var headerValue: String?,
        var queryValue: String?,
        var jsonResponse: String?,
        var responseGenerator: ResponseGenerator?,
        var strategy: MockStrategy = MockStrategy.SERVER_500
) : Serializable {

    /**
     * The class is open and its fields are protected, so a subclass can add settings and override
     * build. Each setter overwrites any earlier value and returns this for chaining.
     */
    open class Builder {
        /**
         * Null until set; build turns null into FilterType.URL.
         */
        protected var filterType: FilterType? = null
        protected var filterValue: String? = null
        protected var filterHeader: String? = null
        protected var filterQuery: String? = null
        protected var headerValue: String? = null
        protected var queryValue: String? = null
        protected var jsonResponse: String? = null
        protected var responseGenerator: ResponseGenerator? = null
        /**
         * Nullable so build can tell an unset strategy from a chosen one and apply the default.
         */
        protected var strategy: MockStrategy? = null

        /**
         * 设置过滤类型
         * @param filterType URL,查询头，查询参数
         * @return builder
         */
        fun setFilterType(filterType: FilterType): Builder {
            this.filterType = filterType
            return this
        }

        /**
         * 设置过滤值
         * @param filterValue 用于识别的key的名称
         * @return builder
         */
        fun setFilterValue(filterValue: String): Builder {
            // filterValue is the only field build insists on.
            this.filterValue = filterValue
            return this
        }

        /**
         * 设置FilterType=HEADER时才需要的请求头key
         * @param filterHeader 请求头key
         * @return builder
         */
        fun setFilterHeader(filterHeader: String): Builder {
            this.filterHeader = filterHeader
            return this
        }

        /**
         * 设置FilterType=PARAMETER时才需要的参数key
         * @param filterQuery 参数key
         * @return builder
         */
        fun setFilterQuery(filterQuery: String): Builder {
            this.filterQuery = filterQuery
            return this
        }

        /**
         * 设置FilterType=HEADER时才需要的请求头value，配合filterHeader作为匹配条件
         * @param headerValue 请求头value
         * @return builder
         */
        fun setHeaderValue(headerValue: String): Builder {
            this.headerValue = headerValue
            return this
        }

        /**
         * 设置FilterType=PARAMETER时才需要的参数value，配合filterQuery作为匹配条件
         * @param queryValue 参数value
         * @return builder
         */
        fun setQueryValue(queryValue: String): Builder {
            this.queryValue = queryValue
            return this
        }

        /**
         * 设置json响应
         * 用于静态输出
         * @param jsonResponse 静态字符串
         * @return builder
         */
        fun setJsonResponse(jsonResponse: String): Builder {
            this.jsonResponse = jsonResponse
            return this
        }

        /**
         * 设置将会使用的json响应生成器，动态输出
         * @param responseGenerator 生成器
         * @return builder
         */
        fun setResponseGenerator(responseGenerator: ResponseGenerator): Builder {
            this.responseGenerator = responseGenerator
            return this
        }


        /**
         * 设置执行mock的策略
         * 这里有3种
         * @see [MockStrategy.SERVER_500]
         * @see [MockStrategy.API_400]
         * @see [MockStrategy.FORCE]
         * @param strategy 策略
         * @return builder
         */
        fun setStrategy(strategy: MockStrategy): Builder {
            this.strategy = strategy
            return this
        }

        /**
         * 构建Model
         * @return Model
         */
        open fun build(): Model {
            // filterValue has no default, so building without it fails at once with
            // IllegalStateException.
            if (filterValue == null) {
                throw IllegalStateException("Builder filterValue not set")
            }
            // At least one response source is required. Setting both is allowed, and both are kept
            // in the Model.
            if (jsonResponse == null && responseGenerator == null) {
                throw IllegalStateException("Builder jsonResponse and responseGenerator must set one")
            }
            // An unset filterType defaults to URL, and an unset strategy to SERVER_500, the same
            // default the constructor uses. The header and query fields stay null unless set.
            return Model(
                    filterType ?: FilterType.URL,
                    filterValue!!,
                    filterHeader,
                    filterQuery,
                    headerValue,
                    queryValue,
                    jsonResponse,
                    responseGenerator,
                    strategy ?: MockStrategy.SERVER_500
            )
        }

    }

    companion object {
        /**
         * A const in the companion becomes a private static field on Model. Java serialization
         * reads it to check that a stored rule matches this class.
         */
        private const val serialVersionUID = -64L

    }
}
