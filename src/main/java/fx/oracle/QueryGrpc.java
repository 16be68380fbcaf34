/*
 * Defines the gRPC client and server plumbing for a service named fx.oracle.Query that has seven
 * unary methods: markets, a single market, current price, current prices, params, the latest
 * oracle request and aggregators. Each method's MethodDescriptor is built lazily in a volatile
 * static field under a class-wide lock. The client stubs (async, blocking and future) and the
 * server base class all look descriptors up through the same getters. On the server side,
 * bindService pairs each descriptor with a MethodHandlers instance that carries an integer id, and
 * that id routes each incoming request back to the matching overridable method of QueryImplBase.
 * Protobuf schema lookups stay deferred until a reflection or tooling caller asks for them through
 * the descriptor suppliers.
 */
package fx.oracle;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Non-instantiable holder whose static state is made up of the seven cached method descriptors and
 * the cached service descriptor. All of them are created on first use and then shared by every
 * stub and server built from this class.
 */
public final class QueryGrpc {

    /**
     * The private constructor keeps callers from creating instances; everything is reached
     * statically or through the nested stub and base classes.
     */
    private QueryGrpc() {}

    /**
     * Used both as the ServiceDescriptor name and as the prefix of every full method name, so a
     * call goes out on a path like "fx.oracle.Query/GetMarkets". Changing it changes the wire
     * path, and a client and server then no longer meet.
     */
    public static final String SERVICE_NAME = "fx.oracle.Query";

    // Static method descriptors that strictly reflect the proto.
    private static volatile io.grpc.MethodDescriptor<QueryOuterClass.QueryMarketsRequest,
            QueryOuterClass.QueryMarketsResponse> getGetMarketsMethod;

    /**
     * Returns the GetMarkets descriptor and builds it once. The volatile field is read without the
     * lock on the fast path, and the lock is taken only while the field is still null, so later
     * calls never contend. Stubs call this on every invocation, and bindService and
     * getServiceDescriptor call it too, so all of them share one instance.
     */
    public static io.grpc.MethodDescriptor<QueryOuterClass.QueryMarketsRequest,
            QueryOuterClass.QueryMarketsResponse> getGetMarketsMethod() {
        // The volatile field is copied into a local so the common path reads it once, and the
        // value returned is the value that was checked.
        io.grpc.MethodDescriptor<QueryOuterClass.QueryMarketsRequest, QueryOuterClass.QueryMarketsResponse> getGetMarketsMethod;
        if ((getGetMarketsMethod = QueryGrpc.getGetMarketsMethod) == null) {
            // The monitor is the class object, which every descriptor getter and
            // getServiceDescriptor also lock. A thread already inside getServiceDescriptor
            // re-enters this lock when that method calls the getters, and Java monitors allow this
            // without deadlock.
            synchronized (QueryGrpc.class) {
                // The second check inside the lock stops two threads that both saw null from each
                // building and publishing a separate descriptor.
                if ((getGetMarketsMethod = QueryGrpc.getGetMarketsMethod) == null) {
                    // Writes the field and the local in one expression. UNARY means one request
                    // and one response. The marshallers take their parser from the message default
                    // instances. The schema supplier resolves the protobuf method descriptor by
                    // name only when it is asked for, which is why "GetMarkets" must match the
                    // service definition exactly.
                    QueryGrpc.getGetMarketsMethod = getGetMarketsMethod =
                            io.grpc.MethodDescriptor.<QueryOuterClass.QueryMarketsRequest, QueryOuterClass.QueryMarketsResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetMarkets"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            QueryOuterClass.QueryMarketsRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            QueryOuterClass.QueryMarketsResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new QueryMethodDescriptorSupplier("GetMarkets"))
                                    .build();
                }
            }
        }
        // Returns the cached descriptor on the fast path and the freshly built one on the first
        // call. It is never null once the method returns.
        return getGetMarketsMethod;
    }

    /**
     * Cache for the single-market descriptor. It is null until getGetMarketMethod first runs, and
     * it is written only under the class lock.
     */
    private static volatile io.grpc.MethodDescriptor<QueryOuterClass.QueryMarketRequest,
            QueryOuterClass.QueryMarketResponse> getGetMarketMethod;

    /**
     * Same lazy, lock-guarded construction as getGetMarketsMethod, but for "GetMarket", which maps
     * a QueryMarketRequest to a QueryMarketResponse.
     */
    public static io.grpc.MethodDescriptor<QueryOuterClass.QueryMarketRequest,
            QueryOuterClass.QueryMarketResponse> getGetMarketMethod() {
        io.grpc.MethodDescriptor<QueryOuterClass.QueryMarketRequest, QueryOuterClass.QueryMarketResponse> getGetMarketMethod;
        if ((getGetMarketMethod = QueryGrpc.getGetMarketMethod) == null) {
            synchronized (QueryGrpc.class) {
                if ((getGetMarketMethod = QueryGrpc.getGetMarketMethod) == null) {
                    QueryGrpc.getGetMarketMethod = getGetMarketMethod =
                            io.grpc.MethodDescriptor.<QueryOuterClass.QueryMarketRequest, QueryOuterClass.QueryMarketResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetMarket"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            QueryOuterClass.QueryMarketRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            QueryOuterClass.QueryMarketResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new QueryMethodDescriptorSupplier("GetMarket"))
                                    .build();
                }
            }
        }
        return getGetMarketMethod;
    }

    /**
     * Cache for the current-price descriptor. It stays null until first use.
     */
    private static volatile io.grpc.MethodDescriptor<QueryOuterClass.QueryPriceRequest,
            QueryOuterClass.QueryPriceResponse> getGetCurrentPriceMethod;

    /**
     * Builds the "GetCurrentPrice" descriptor on first call with the same double-checked locking;
     * the request type is QueryPriceRequest and the response type is QueryPriceResponse.
     */
    public static io.grpc.MethodDescriptor<QueryOuterClass.QueryPriceRequest,
            QueryOuterClass.QueryPriceResponse> getGetCurrentPriceMethod() {
        io.grpc.MethodDescriptor<QueryOuterClass.QueryPriceRequest, QueryOuterClass.QueryPriceResponse> getGetCurrentPriceMethod;
        if ((getGetCurrentPriceMethod = QueryGrpc.getGetCurrentPriceMethod) == null) {
            synchronized (QueryGrpc.class) {
                if ((getGetCurrentPriceMethod = QueryGrpc.getGetCurrentPriceMethod) == null) {
                    QueryGrpc.getGetCurrentPriceMethod = getGetCurrentPriceMethod =
                            io.grpc.MethodDescriptor.<QueryOuterClass.QueryPriceRequest, QueryOuterClass.QueryPriceResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetCurrentPrice"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            QueryOuterClass.QueryPriceRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            QueryOuterClass.QueryPriceResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new QueryMethodDescriptorSupplier("GetCurrentPrice"))
                                    .build();
                }
            }
        }
        return getGetCurrentPriceMethod;
    }

    /**
     * Cache for the plural current-prices descriptor. It is separate from the single-price field,
     * although the names differ only by one letter.
     */
    private static volatile io.grpc.MethodDescriptor<QueryOuterClass.QueryPricesRequest,
            QueryOuterClass.QueryPricesResponse> getGetCurrentPricesMethod;

    /**
     * Lazily builds "GetCurrentPrices", which maps QueryPricesRequest to QueryPricesResponse. Take
     * care not to swap it with the single-price getter, because the marshallers would then parse
     * the wrong message types.
     */
    public static io.grpc.MethodDescriptor<QueryOuterClass.QueryPricesRequest,
            QueryOuterClass.QueryPricesResponse> getGetCurrentPricesMethod() {
        io.grpc.MethodDescriptor<QueryOuterClass.QueryPricesRequest, QueryOuterClass.QueryPricesResponse> getGetCurrentPricesMethod;
        if ((getGetCurrentPricesMethod = QueryGrpc.getGetCurrentPricesMethod) == null) {
            synchronized (QueryGrpc.class) {
                if ((getGetCurrentPricesMethod = QueryGrpc.getGetCurrentPricesMethod) == null) {
                    QueryGrpc.getGetCurrentPricesMethod = getGetCurrentPricesMethod =
                            io.grpc.MethodDescriptor.<QueryOuterClass.QueryPricesRequest, QueryOuterClass.QueryPricesResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetCurrentPrices"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            QueryOuterClass.QueryPricesRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            QueryOuterClass.QueryPricesResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new QueryMethodDescriptorSupplier("GetCurrentPrices"))
                                    .build();
                }
            }
        }
        return getGetCurrentPricesMethod;
    }

    /**
     * Cache for the params descriptor. It stays null until first use.
     */
    private static volatile io.grpc.MethodDescriptor<QueryOuterClass.QueryParamsRequest,
            QueryOuterClass.QueryParamsResponse> getGetParamsMethod;

    /**
     * Lazily builds "GetParams" with the same pattern; its request and response types are
     * QueryParamsRequest and QueryParamsResponse.
     */
    public static io.grpc.MethodDescriptor<QueryOuterClass.QueryParamsRequest,
            QueryOuterClass.QueryParamsResponse> getGetParamsMethod() {
        io.grpc.MethodDescriptor<QueryOuterClass.QueryParamsRequest, QueryOuterClass.QueryParamsResponse> getGetParamsMethod;
        if ((getGetParamsMethod = QueryGrpc.getGetParamsMethod) == null) {
            synchronized (QueryGrpc.class) {
                if ((getGetParamsMethod = QueryGrpc.getGetParamsMethod) == null) {
                    QueryGrpc.getGetParamsMethod = getGetParamsMethod =
                            io.grpc.MethodDescriptor.<QueryOuterClass.QueryParamsRequest, QueryOuterClass.QueryParamsResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetParams"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            QueryOuterClass.QueryParamsRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            QueryOuterClass.QueryParamsResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new QueryMethodDescriptorSupplier("GetParams"))
                                    .build();
                }
            }
        }
        return getGetParamsMethod;
    }

    /**
     * Cache for the latest-oracle-request descriptor. Unlike the others, its response type is a
     * request message rather than a Query*Response type.
     */
    private static volatile io.grpc.MethodDescriptor<QueryOuterClass.QueryLatestOracleRequest,
            QueryOuterClass.BandOracleRequest> getGetLatestOracleRequestMethod;

    /**
     * Lazily builds "GetLatestOracleRequest". The response marshaller is built from the oracle
     * request message's default instance, so the reply body is parsed directly as that message
     * with no wrapper.
     */
    public static io.grpc.MethodDescriptor<QueryOuterClass.QueryLatestOracleRequest,
            QueryOuterClass.BandOracleRequest> getGetLatestOracleRequestMethod() {
        io.grpc.MethodDescriptor<QueryOuterClass.QueryLatestOracleRequest, QueryOuterClass.BandOracleRequest> getGetLatestOracleRequestMethod;
        if ((getGetLatestOracleRequestMethod = QueryGrpc.getGetLatestOracleRequestMethod) == null) {
            synchronized (QueryGrpc.class) {
                if ((getGetLatestOracleRequestMethod = QueryGrpc.getGetLatestOracleRequestMethod) == null) {
                    QueryGrpc.getGetLatestOracleRequestMethod = getGetLatestOracleRequestMethod =
                            io.grpc.MethodDescriptor.<QueryOuterClass.QueryLatestOracleRequest, QueryOuterClass.BandOracleRequest>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetLatestOracleRequest"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            QueryOuterClass.QueryLatestOracleRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            QueryOuterClass.BandOracleRequest.getDefaultInstance()))
                                    .setSchemaDescriptor(new QueryMethodDescriptorSupplier("GetLatestOracleRequest"))
                                    .build();
                }
            }
        }
        return getGetLatestOracleRequestMethod;
    }

    /**
     * Cache for the aggregators descriptor. It stays null until first use.
     */
    private static volatile io.grpc.MethodDescriptor<QueryOuterClass.QueryAggregatorsRequest,
            QueryOuterClass.QueryAggregatorsResponse> getGetAggratorsMethod;

    /**
     * Lazily builds the descriptor with the method name string "GetAggrators". That string, and
     * not the Java identifier, forms the wire path, and the schema supplier uses it to look up the
     * method, so it must match the service definition character for character.
     */
    public static io.grpc.MethodDescriptor<QueryOuterClass.QueryAggregatorsRequest,
            QueryOuterClass.QueryAggregatorsResponse> getGetAggratorsMethod() {
        io.grpc.MethodDescriptor<QueryOuterClass.QueryAggregatorsRequest, QueryOuterClass.QueryAggregatorsResponse> getGetAggratorsMethod;
        if ((getGetAggratorsMethod = QueryGrpc.getGetAggratorsMethod) == null) {
            synchronized (QueryGrpc.class) {
                if ((getGetAggratorsMethod = QueryGrpc.getGetAggratorsMethod) == null) {
                    QueryGrpc.getGetAggratorsMethod = getGetAggratorsMethod =
                            io.grpc.MethodDescriptor.<QueryOuterClass.QueryAggregatorsRequest, QueryOuterClass.QueryAggregatorsResponse>newBuilder()
                                    .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
                                    .setFullMethodName(generateFullMethodName(SERVICE_NAME, "GetAggrators"))
                                    .setSampledToLocalTracing(true)
                                    .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            QueryOuterClass.QueryAggregatorsRequest.getDefaultInstance()))
                                    .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                                            QueryOuterClass.QueryAggregatorsResponse.getDefaultInstance()))
                                    .setSchemaDescriptor(new QueryMethodDescriptorSupplier("GetAggrators"))
                                    .build();
                }
            }
        }
        return getGetAggratorsMethod;
    }

    /**
     * Creates a new async stub that supports all call types for the service
     */
    public static QueryStub newStub(io.grpc.Channel channel) {
        // Anonymous factory that lets the shared AbstractStub.newStub helper create QueryStub
        // instances, whose constructor is private to this class.
        io.grpc.stub.AbstractStub.StubFactory<QueryStub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<QueryStub>() {
                    @Override
                    public QueryStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        return new QueryStub(channel, callOptions);
                    }
                };
        // The library helper invokes the factory with default call options. Deadlines,
        // interceptors and other options can be added later through the stub's with* methods.
        return QueryStub.newStub(factory, channel);
    }

    /**
     * Creates a new blocking-style stub that supports unary and streaming output calls on the service
     */
    public static QueryBlockingStub newBlockingStub(
            io.grpc.Channel channel) {
        // Factory for the blocking stub. It follows the same pattern as the async factory, so the
        // private constructor stays the only way to build one.
        io.grpc.stub.AbstractStub.StubFactory<QueryBlockingStub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<QueryBlockingStub>() {
                    @Override
                    public QueryBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        return new QueryBlockingStub(channel, callOptions);
                    }
                };
        // Returns a blocking stub with default call options. Each call made on it holds the
        // calling thread until the single response or an error arrives.
        return QueryBlockingStub.newStub(factory, channel);
    }

    /**
     * Creates a new ListenableFuture-style stub that supports unary calls on the service
     */
    public static QueryFutureStub newFutureStub(
            io.grpc.Channel channel) {
        // Factory for the future stub, whose constructor is likewise private.
        io.grpc.stub.AbstractStub.StubFactory<QueryFutureStub> factory =
                new io.grpc.stub.AbstractStub.StubFactory<QueryFutureStub>() {
                    @Override
                    public QueryFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
                        return new QueryFutureStub(channel, callOptions);
                    }
                };
        // Returns a future stub with default call options. Each call returns at once with a future
        // that completes when the response arrives.
        return QueryFutureStub.newStub(factory, channel);
    }

    /**
     * Server-side base class. A service overrides only the methods it supports, and any method it
     * leaves alone answers with an UNIMPLEMENTED status instead of failing to bind. bindService is
     * final, so every method is always registered under its fixed descriptor and id.
     */
    public static abstract class QueryImplBase implements io.grpc.BindableService {

        /**
         * <pre>
         * Queries for Markets
         * </pre>
         */
        public void getMarkets(QueryOuterClass.QueryMarketsRequest request,
                               io.grpc.stub.StreamObserver<QueryOuterClass.QueryMarketsResponse> responseObserver) {
            // When getMarkets is not overridden, this completes the call on the observer with an
            // UNIMPLEMENTED status, and the request is ignored.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMarketsMethod(), responseObserver);
        }

        /**
         * <pre>
         * Queries for a single Market
         * </pre>
         */
        public void getMarket(QueryOuterClass.QueryMarketRequest request,
                              io.grpc.stub.StreamObserver<QueryOuterClass.QueryMarketResponse> responseObserver) {
            // Default for getMarket when it is not overridden; it reports UNIMPLEMENTED against
            // the GetMarket descriptor.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetMarketMethod(), responseObserver);
        }

        /**
         * <pre>
         * Queries the current price
         * </pre>
         */
        public void getCurrentPrice(QueryOuterClass.QueryPriceRequest request,
                                    io.grpc.stub.StreamObserver<QueryOuterClass.QueryPriceResponse> responseObserver) {
            // Default for getCurrentPrice when it is not overridden. The status is reported
            // against the matching descriptor so the client sees the correct method in the error.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCurrentPriceMethod(), responseObserver);
        }

        /**
         * <pre>
         * Queries the current prices
         * </pre>
         */
        public void getCurrentPrices(QueryOuterClass.QueryPricesRequest request,
                                     io.grpc.stub.StreamObserver<QueryOuterClass.QueryPricesResponse> responseObserver) {
            // Default for getCurrentPrices when it is not overridden; it reports UNIMPLEMENTED.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetCurrentPricesMethod(), responseObserver);
        }

        /**
         * <pre>
         * Queries the parameters of the oracle module.
         * </pre>
         */
        public void getParams(QueryOuterClass.QueryParamsRequest request,
                              io.grpc.stub.StreamObserver<QueryOuterClass.QueryParamsResponse> responseObserver) {
            // Default for getParams when it is not overridden; it reports UNIMPLEMENTED.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetParamsMethod(), responseObserver);
        }

        /**
         * <pre>
         * Queries the latest Band oracle request
         * </pre>
         */
        public void getLatestOracleRequest(QueryOuterClass.QueryLatestOracleRequest request,
                                           io.grpc.stub.StreamObserver<QueryOuterClass.BandOracleRequest> responseObserver) {
            // Default for getLatestOracleRequest when it is not overridden; it reports
            // UNIMPLEMENTED.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetLatestOracleRequestMethod(), responseObserver);
        }

        /**
         * <pre>
         * Queries for Aggregators
         * </pre>
         */
        public void getAggrators(QueryOuterClass.QueryAggregatorsRequest request,
                                 io.grpc.stub.StreamObserver<QueryOuterClass.QueryAggregatorsResponse> responseObserver) {
            // Default for getAggrators when it is not overridden; it reports UNIMPLEMENTED.
            io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getGetAggratorsMethod(), responseObserver);
        }

        /**
         * Builds the definition the server registers, with one entry per descriptor. Each entry
         * wraps a MethodHandlers that holds this instance and an id, so overridden methods are
         * picked up through normal virtual dispatch.
         */
        @java.lang.Override
        public final io.grpc.ServerServiceDefinition bindService() {
            // The builder starts from the shared service descriptor, and the definition it builds
            // is checked against it, so the seven added methods must match that descriptor's
            // method set.
            return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
                    .addMethod(
                            getGetMarketsMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            QueryOuterClass.QueryMarketsRequest,
                                            QueryOuterClass.QueryMarketsResponse>(
                                            this, METHODID_GET_MARKETS)))
                    .addMethod(
                            getGetMarketMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            QueryOuterClass.QueryMarketRequest,
                                            QueryOuterClass.QueryMarketResponse>(
                                            this, METHODID_GET_MARKET)))
                    .addMethod(
                            getGetCurrentPriceMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            QueryOuterClass.QueryPriceRequest,
                                            QueryOuterClass.QueryPriceResponse>(
                                            this, METHODID_GET_CURRENT_PRICE)))
                    .addMethod(
                            getGetCurrentPricesMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            QueryOuterClass.QueryPricesRequest,
                                            QueryOuterClass.QueryPricesResponse>(
                                            this, METHODID_GET_CURRENT_PRICES)))
                    .addMethod(
                            getGetParamsMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            QueryOuterClass.QueryParamsRequest,
                                            QueryOuterClass.QueryParamsResponse>(
                                            this, METHODID_GET_PARAMS)))
                    .addMethod(
                            getGetLatestOracleRequestMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            QueryOuterClass.QueryLatestOracleRequest,
                                            QueryOuterClass.BandOracleRequest>(
                                            this, METHODID_GET_LATEST_ORACLE_REQUEST)))
                    .addMethod(
                            getGetAggratorsMethod(),
                            io.grpc.stub.ServerCalls.asyncUnaryCall(
                                    new MethodHandlers<
                                            QueryOuterClass.QueryAggregatorsRequest,
                                            QueryOuterClass.QueryAggregatorsResponse>(
                                            this, METHODID_GET_AGGRATORS)))
                    .build();
        }
    }

    /**
     * Async client stub. Each call returns at once, and the response or error is delivered later
     * to the StreamObserver that was passed in.
     */
    public static final class QueryStub extends io.grpc.stub.AbstractAsyncStub<QueryStub> {
        /**
         * Private so that instances come only from newStub's factory or from build.
         */
        private QueryStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * The AbstractStub base calls this when a with* method derives a copy with changed call
         * options. The copy keeps the channel, and the original stub is left unchanged.
         */
        @java.lang.Override
        protected QueryStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new QueryStub(channel, callOptions);
        }

        /**
         * <pre>
         * Queries for Markets
         * </pre>
         */
        public void getMarkets(QueryOuterClass.QueryMarketsRequest request,
                               io.grpc.stub.StreamObserver<QueryOuterClass.QueryMarketsResponse> responseObserver) {
            // A fresh ClientCall is opened on each invocation with the stub's current options. The
            // request is sent as a single message, and onNext followed by onCompleted, or onError,
            // reaches the observer.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetMarketsMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * <pre>
         * Queries for a single Market
         * </pre>
         */
        public void getMarket(QueryOuterClass.QueryMarketRequest request,
                              io.grpc.stub.StreamObserver<QueryOuterClass.QueryMarketResponse> responseObserver) {
            // Same async unary pattern, routed through the GetMarket descriptor.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetMarketMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * <pre>
         * Queries the current price
         * </pre>
         */
        public void getCurrentPrice(QueryOuterClass.QueryPriceRequest request,
                                    io.grpc.stub.StreamObserver<QueryOuterClass.QueryPriceResponse> responseObserver) {
            // Async call for a single current price; the response goes to the observer.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetCurrentPriceMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * <pre>
         * Queries the current prices
         * </pre>
         */
        public void getCurrentPrices(QueryOuterClass.QueryPricesRequest request,
                                     io.grpc.stub.StreamObserver<QueryOuterClass.QueryPricesResponse> responseObserver) {
            // Async call for the plural prices method, using its own descriptor.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetCurrentPricesMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * <pre>
         * Queries the parameters of the oracle module.
         * </pre>
         */
        public void getParams(QueryOuterClass.QueryParamsRequest request,
                              io.grpc.stub.StreamObserver<QueryOuterClass.QueryParamsResponse> responseObserver) {
            // Async call for the params method.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetParamsMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * <pre>
         * Queries the latest Band oracle request
         * </pre>
         */
        public void getLatestOracleRequest(QueryOuterClass.QueryLatestOracleRequest request,
                                           io.grpc.stub.StreamObserver<QueryOuterClass.BandOracleRequest> responseObserver) {
            // Async call whose observer receives the oracle request message itself as the
            // response.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetLatestOracleRequestMethod(), getCallOptions()), request, responseObserver);
        }

        /**
         * <pre>
         * Queries for Aggregators
         * </pre>
         */
        public void getAggrators(QueryOuterClass.QueryAggregatorsRequest request,
                                 io.grpc.stub.StreamObserver<QueryOuterClass.QueryAggregatorsResponse> responseObserver) {
            // Async call for the aggregators method. It goes out on the "GetAggrators" path.
            io.grpc.stub.ClientCalls.asyncUnaryCall(
                    getChannel().newCall(getGetAggratorsMethod(), getCallOptions()), request, responseObserver);
        }
    }

    /**
     * Blocking client stub. Each method waits on the calling thread, returns the response
     * directly, and turns a non-OK status into a thrown StatusRuntimeException.
     */
    public static final class QueryBlockingStub extends io.grpc.stub.AbstractBlockingStub<QueryBlockingStub> {
        /**
         * Private so that instances come only from newBlockingStub or from build.
         */
        private QueryBlockingStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Recreates the stub with new call options for the with* methods of the base class.
         */
        @java.lang.Override
        protected QueryBlockingStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new QueryBlockingStub(channel, callOptions);
        }

        /**
         * <pre>
         * Queries for Markets
         * </pre>
         */
        public QueryOuterClass.QueryMarketsResponse getMarkets(QueryOuterClass.QueryMarketsRequest request) {
            // Blocks until the single response arrives. A deadline set through the call options
            // bounds the wait; otherwise the call can wait indefinitely.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetMarketsMethod(), getCallOptions(), request);
        }

        /**
         * <pre>
         * Queries for a single Market
         * </pre>
         */
        public QueryOuterClass.QueryMarketResponse getMarket(QueryOuterClass.QueryMarketRequest request) {
            // Blocking GetMarket call; an error status surfaces as an exception instead of a
            // return value.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetMarketMethod(), getCallOptions(), request);
        }

        /**
         * <pre>
         * Queries the current price
         * </pre>
         */
        public QueryOuterClass.QueryPriceResponse getCurrentPrice(QueryOuterClass.QueryPriceRequest request) {
            // Blocking call that returns the current price response.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetCurrentPriceMethod(), getCallOptions(), request);
        }

        /**
         * <pre>
         * Queries the current prices
         * </pre>
         */
        public QueryOuterClass.QueryPricesResponse getCurrentPrices(QueryOuterClass.QueryPricesRequest request) {
            // Blocking call that returns the prices response.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetCurrentPricesMethod(), getCallOptions(), request);
        }

        /**
         * <pre>
         * Queries the parameters of the oracle module.
         * </pre>
         */
        public QueryOuterClass.QueryParamsResponse getParams(QueryOuterClass.QueryParamsRequest request) {
            // Blocking call that returns the params response.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetParamsMethod(), getCallOptions(), request);
        }

        /**
         * <pre>
         * Queries the latest Band oracle request
         * </pre>
         */
        public QueryOuterClass.BandOracleRequest getLatestOracleRequest(QueryOuterClass.QueryLatestOracleRequest request) {
            // Blocking call that returns the oracle request message directly.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetLatestOracleRequestMethod(), getCallOptions(), request);
        }

        /**
         * <pre>
         * Queries for Aggregators
         * </pre>
         */
        public QueryOuterClass.QueryAggregatorsResponse getAggrators(QueryOuterClass.QueryAggregatorsRequest request) {
            // Blocking call that returns the aggregators response.
            return io.grpc.stub.ClientCalls.blockingUnaryCall(
                    getChannel(), getGetAggratorsMethod(), getCallOptions(), request);
        }
    }

    /**
     * Future client stub. Each call returns a Guava ListenableFuture, which suits callers that
     * chain callbacks without blocking a thread.
     */
    public static final class QueryFutureStub extends io.grpc.stub.AbstractFutureStub<QueryFutureStub> {
        /**
         * Private so that instances come only from newFutureStub or from build.
         */
        private QueryFutureStub(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            super(channel, callOptions);
        }

        /**
         * Recreates the stub with new call options for the base class's with* methods.
         */
        @java.lang.Override
        protected QueryFutureStub build(
                io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
            return new QueryFutureStub(channel, callOptions);
        }

        /**
         * <pre>
         * Queries for Markets
         * </pre>
         */
        public com.google.common.util.concurrent.ListenableFuture<QueryOuterClass.QueryMarketsResponse> getMarkets(
                QueryOuterClass.QueryMarketsRequest request) {
            // Opens a new call and returns a future that completes with the response or fails with
            // the call's error status. Cancelling the future cancels the underlying call.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetMarketsMethod(), getCallOptions()), request);
        }

        /**
         * <pre>
         * Queries for a single Market
         * </pre>
         */
        public com.google.common.util.concurrent.ListenableFuture<QueryOuterClass.QueryMarketResponse> getMarket(
                QueryOuterClass.QueryMarketRequest request) {
            // Future-based GetMarket call.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetMarketMethod(), getCallOptions()), request);
        }

        /**
         * <pre>
         * Queries the current price
         * </pre>
         */
        public com.google.common.util.concurrent.ListenableFuture<QueryOuterClass.QueryPriceResponse> getCurrentPrice(
                QueryOuterClass.QueryPriceRequest request) {
            // Future-based current price call.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetCurrentPriceMethod(), getCallOptions()), request);
        }

        /**
         * <pre>
         * Queries the current prices
         * </pre>
         */
        public com.google.common.util.concurrent.ListenableFuture<QueryOuterClass.QueryPricesResponse> getCurrentPrices(
                QueryOuterClass.QueryPricesRequest request) {
            // Future-based call for the plural prices method.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetCurrentPricesMethod(), getCallOptions()), request);
        }

        /**
         * <pre>
         * Queries the parameters of the oracle module.
         * </pre>
         */
        public com.google.common.util.concurrent.ListenableFuture<QueryOuterClass.QueryParamsResponse> getParams(
                QueryOuterClass.QueryParamsRequest request) {
            // Future-based params call.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetParamsMethod(), getCallOptions()), request);
        }

        /**
         * <pre>
         * Queries the latest Band oracle request
         * </pre>
         */
        public com.google.common.util.concurrent.ListenableFuture<QueryOuterClass.BandOracleRequest> getLatestOracleRequest(
                QueryOuterClass.QueryLatestOracleRequest request) {
            // Future-based call that resolves to the oracle request message.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetLatestOracleRequestMethod(), getCallOptions()), request);
        }

        /**
         * <pre>
         * Queries for Aggregators
         * </pre>
         */
        public com.google.common.util.concurrent.ListenableFuture<QueryOuterClass.QueryAggregatorsResponse> getAggrators(
                QueryOuterClass.QueryAggregatorsRequest request) {
            // Future-based aggregators call.
            return io.grpc.stub.ClientCalls.futureUnaryCall(
                    getChannel().newCall(getGetAggratorsMethod(), getCallOptions()), request);
        }
    }

    /**
     * Route ids for MethodHandlers. Each id is paired with one descriptor in bindService and with
     * one case in invoke, so adding or renumbering a method means changing all three places
     * together. Any id without a case ends in an AssertionError.
     */
    private static final int METHODID_GET_MARKETS = 0;
    private static final int METHODID_GET_MARKET = 1;
    private static final int METHODID_GET_CURRENT_PRICE = 2;
    private static final int METHODID_GET_CURRENT_PRICES = 3;
    private static final int METHODID_GET_PARAMS = 4;
    private static final int METHODID_GET_LATEST_ORACLE_REQUEST = 5;
    private static final int METHODID_GET_AGGRATORS = 6;

    /**
     * One dispatcher type serves every method. It implements all four handler shapes the gRPC
     * server utilities accept, but bindService wraps each instance only with asyncUnaryCall, so
     * only the unary invoke is reached.
     */
    private static final class MethodHandlers<Req, Resp> implements
            io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
            io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
        /**
         * The service instance whose overridable methods receive the requests, either the default
         * UNIMPLEMENTED replies or a subclass's overrides.
         */
        private final QueryImplBase serviceImpl;
        /**
         * Picks which service method this handler forwards to. It is fixed at construction and is
         * one of the METHODID constants.
         */
        private final int methodId;

        MethodHandlers(QueryImplBase serviceImpl, int methodId) {
            this.serviceImpl = serviceImpl;
            this.methodId = methodId;
        }

        /**
         * Unary entry point. It switches on the stored id and casts the request and observer to
         * the concrete types of that method. The unchecked casts hold because bindService builds
         * each handler with the same id and type pair as its descriptor.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
            // Each case forwards and then breaks; a missing break would fall through into the next
            // method's cast.
            switch (methodId) {
                case METHODID_GET_MARKETS:
                    serviceImpl.getMarkets((QueryOuterClass.QueryMarketsRequest) request,
                            (io.grpc.stub.StreamObserver<QueryOuterClass.QueryMarketsResponse>) responseObserver);
                    break;
                case METHODID_GET_MARKET:
                    serviceImpl.getMarket((QueryOuterClass.QueryMarketRequest) request,
                            (io.grpc.stub.StreamObserver<QueryOuterClass.QueryMarketResponse>) responseObserver);
                    break;
                case METHODID_GET_CURRENT_PRICE:
                    serviceImpl.getCurrentPrice((QueryOuterClass.QueryPriceRequest) request,
                            (io.grpc.stub.StreamObserver<QueryOuterClass.QueryPriceResponse>) responseObserver);
                    break;
                case METHODID_GET_CURRENT_PRICES:
                    serviceImpl.getCurrentPrices((QueryOuterClass.QueryPricesRequest) request,
                            (io.grpc.stub.StreamObserver<QueryOuterClass.QueryPricesResponse>) responseObserver);
                    break;
                case METHODID_GET_PARAMS:
                    serviceImpl.getParams((QueryOuterClass.QueryParamsRequest) request,
                            (io.grpc.stub.StreamObserver<QueryOuterClass.QueryParamsResponse>) responseObserver);
                    break;
                case METHODID_GET_LATEST_ORACLE_REQUEST:
                    serviceImpl.getLatestOracleRequest((QueryOuterClass.QueryLatestOracleRequest) request,
                            (io.grpc.stub.StreamObserver<QueryOuterClass.BandOracleRequest>) responseObserver);
                    break;
                case METHODID_GET_AGGRATORS:
                    serviceImpl.getAggrators((QueryOuterClass.QueryAggregatorsRequest) request,
                            (io.grpc.stub.StreamObserver<QueryOuterClass.QueryAggregatorsResponse>) responseObserver);
                    break;
                // Reached only if an id was registered without a matching case, which the constant
                // set and bindService are meant to prevent.
                default:
                    throw new AssertionError();
            }
        }

        /**
         * Streaming entry point required by the client-streaming and bidi interfaces. Every method
         * of this service is unary, so the switch has only the default, and that default throws.
         */
        @java.lang.Override
        @java.lang.SuppressWarnings("unchecked")
        public io.grpc.stub.StreamObserver<Req> invoke(
                io.grpc.stub.StreamObserver<Resp> responseObserver) {
            switch (methodId) {
                default:
                    throw new AssertionError();
            }
        }
    }

    /**
     * Shared base for the schema suppliers. It resolves the protobuf file and service descriptors
     * on demand from QueryOuterClass, so reflection-style tooling can read the service schema.
     */
    private static abstract class QueryBaseDescriptorSupplier
            implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
        QueryBaseDescriptorSupplier() {}

        @java.lang.Override
        public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
            // Returns the file-level descriptor that QueryOuterClass holds for the proto file.
            return QueryOuterClass.getDescriptor();
        }

        @java.lang.Override
        public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
            // Looks the service up by its short name "Query", not by the fully qualified
            // SERVICE_NAME. The protobuf lookup returns null if the name is absent.
            return getFileDescriptor().findServiceByName("Query");
        }
    }

    /**
     * Schema supplier attached to the whole service descriptor. It adds nothing to the base class,
     * but it gives the service-level supplier its own type, separate from the per-method one.
     */
    private static final class QueryFileDescriptorSupplier
            extends QueryBaseDescriptorSupplier {
        QueryFileDescriptorSupplier() {}
    }

    /**
     * Per-method schema supplier. Each descriptor getter creates one with its method name.
     */
    private static final class QueryMethodDescriptorSupplier
            extends QueryBaseDescriptorSupplier
            implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
        /**
         * Short method name such as "GetMarkets", used for the lookup in the protobuf service
         * descriptor.
         */
        private final String methodName;

        QueryMethodDescriptorSupplier(String methodName) {
            this.methodName = methodName;
        }

        @java.lang.Override
        public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
            // Resolves the method within the service at call time. A name that does not match the
            // proto yields null instead of an error here.
            return getServiceDescriptor().findMethodByName(methodName);
        }
    }

    /**
     * Cached service descriptor, published once under the class lock like the method descriptors.
     */
    private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

    /**
     * Returns the descriptor that lists all seven methods, which bindService uses to build server
     * definitions. It uses the same double-checked locking as the method getters.
     */
    public static io.grpc.ServiceDescriptor getServiceDescriptor() {
        // A single volatile read keeps the common path free of locking.
        io.grpc.ServiceDescriptor result = serviceDescriptor;
        if (result == null) {
            synchronized (QueryGrpc.class) {
                result = serviceDescriptor;
                if (result == null) {
                    // Built inside the lock, and it calls the seven method getters, which take the
                    // same monitor again and succeed by re-entry. The builder checks that each
                    // method belongs to SERVICE_NAME, and it rejects duplicates.
                    serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
                            .setSchemaDescriptor(new QueryFileDescriptorSupplier())
                            .addMethod(getGetMarketsMethod())
                            .addMethod(getGetMarketMethod())
                            .addMethod(getGetCurrentPriceMethod())
                            .addMethod(getGetCurrentPricesMethod())
                            .addMethod(getGetParamsMethod())
                            .addMethod(getGetLatestOracleRequestMethod())
                            .addMethod(getGetAggratorsMethod())
                            .build();
                }
            }
        }
        // Returns the shared descriptor. It is non-null once the first call has completed.
        return result;
    }
}
