/*
 * Client and server plumbing for the unary gRPC service fx.dex.Query, whose nineteen calls each
 * take one QueryOuterClass request message and return one response message. Each call has a cached
 * MethodDescriptor that fixes its full wire name, UNARY type and protobuf marshallers, built on
 * first use under the class lock and held in a static volatile field shared by all threads. The
 * three client stub types (callback, blocking and future) hand these descriptors to a Channel to
 * start calls. On the server, QueryImplBase.bindService pairs each descriptor with a
 * MethodHandlers object carrying an integer id, and incoming requests are routed through a switch
 * on that id to the matching overridable method. The descriptor suppliers let code holding a
 * descriptor reach the matching protobuf schema through QueryOuterClass, and no call order is
 * needed because every cache fills itself when first read.
 */
package fx.dex;

import static io.grpc.MethodDescriptor.generateFullMethodName;

/**
 * Holder for static members and nested classes only; being final with a private constructor, it is
 * used through its descriptor getters, stub factories and the nested stub and base classes.
 */
public final class QueryGrpc {

  /**
   * Private so no instance can ever be made; nothing in the class depends on instance state.
   */
  private QueryGrpc() {}

  /**
   * Service part of every full method name: generateFullMethodName joins it to a method name with
   * a slash, so with "QueryParams" it yields "fx.dex.Query/QueryParams". Clients and servers match
   * calls by that string, so changing this constant breaks calls between this code and peers built
   * with the old value.
   */
  public static final java.lang.String SERVICE_NAME = "fx.dex.Query";

  // Static method descriptors that strictly reflect the proto.
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryParamsReq,
      fx.dex.QueryOuterClass.QueryParamsResp> getQueryParamsMethod;

  /**
   * Returns the shared QueryParams descriptor, building it on first use with double-checked
   * locking. After initialisation every call takes the unsynchronized read, and the second read
   * inside the lock stops two racing threads from each building and publishing a different
   * instance.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryParamsReq,
      fx.dex.QueryOuterClass.QueryParamsResp> getQueryParamsMethod() {
    // Local copy so the volatile field is read once on the fast path and the value returned is
    // exactly the one the null check saw.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryParamsReq, fx.dex.QueryOuterClass.QueryParamsResp> getQueryParamsMethod;
    // Fast path: a non-null value means initialisation already finished and was published by the
    // volatile write, so no lock is taken.
    if ((getQueryParamsMethod = QueryGrpc.getQueryParamsMethod) == null) {
      // Locks the class object, the same monitor that guards every descriptor field and
      // serviceDescriptor; getServiceDescriptor calls these getters while holding it, which works
      // because Java monitors are reentrant.
      synchronized (QueryGrpc.class) {
        // Re-read under the lock, since another thread may have finished building while this one
        // waited for the monitor.
        if ((getQueryParamsMethod = QueryGrpc.getQueryParamsMethod) == null) {
          // The chained assignment fills the field and the local together; the volatile write
          // publishes the fully built descriptor. UNARY means one request and one response; each
          // marshaller uses the message's default instance as the parsing prototype;
          // sampled-to-local-tracing lets the local tracing facility sample this call; the schema
          // supplier later finds the protobuf method by the name "QueryParams".
          QueryGrpc.getQueryParamsMethod = getQueryParamsMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryParamsReq, fx.dex.QueryOuterClass.QueryParamsResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryParams"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryParamsReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryParamsResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryParams"))
              .build();
        }
      }
    }
    // Never null here: it is either the cached value or the instance just built and stored.
    return getQueryParamsMethod;
  }

  /**
   * Cache for the QueryOrders descriptor, null until getQueryOrdersMethod first runs and then
   * fixed for the life of the class. This call uses the QueryOrdersRequest and QueryOrdersResponse
   * types rather than the Req/Resp naming most calls use.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrdersRequest,
      fx.dex.QueryOuterClass.QueryOrdersResponse> getQueryOrdersMethod;

  /**
   * Same lazy, locked pattern as getQueryParamsMethod; the full name comes out as
   * "fx.dex.Query/QueryOrders".
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrdersRequest,
      fx.dex.QueryOuterClass.QueryOrdersResponse> getQueryOrdersMethod() {
    // Holds the single volatile read the fast-path check and the return both rely on.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrdersRequest, fx.dex.QueryOuterClass.QueryOrdersResponse> getQueryOrdersMethod;
    // Skips the lock once the descriptor is published, which is every call but the first few.
    if ((getQueryOrdersMethod = QueryGrpc.getQueryOrdersMethod) == null) {
      // Shares the class monitor with the other getters, so only one descriptor of any kind is
      // being built at a time.
      synchronized (QueryGrpc.class) {
        // Second check catches a descriptor built by a thread that held the lock first.
        if ((getQueryOrdersMethod = QueryGrpc.getQueryOrdersMethod) == null) {
          // The name string is passed twice, to generateFullMethodName and to the schema supplier,
          // and both copies must be equal because the supplier looks the method up by that name in
          // the protobuf schema.
          QueryGrpc.getQueryOrdersMethod = getQueryOrdersMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryOrdersRequest, fx.dex.QueryOuterClass.QueryOrdersResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryOrders"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryOrdersRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryOrdersResponse.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryOrders"))
              .build();
        }
      }
    }
    // Returns the local rather than re-reading the field, so the caller gets the value the check
    // confirmed as non-null.
    return getQueryOrdersMethod;
  }

  /**
   * Cache for the QueryOrder descriptor; its name differs from QueryOrders by one letter but it
   * carries its own request and response marshallers.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrderRequest,
      fx.dex.QueryOuterClass.QueryOrderResponse> getQueryOrderMethod;

  /**
   * Lazily builds the descriptor named "fx.dex.Query/QueryOrder"; a caller that picks this getter
   * instead of getQueryOrdersMethod gets different message types on the wire.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrderRequest,
      fx.dex.QueryOuterClass.QueryOrderResponse> getQueryOrderMethod() {
    // Single read of the volatile cache for this call.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrderRequest, fx.dex.QueryOuterClass.QueryOrderResponse> getQueryOrderMethod;
    // Unlocked check; non-null means another caller already published the descriptor.
    if ((getQueryOrderMethod = QueryGrpc.getQueryOrderMethod) == null) {
      // Enter the class-wide lock only while the cache is still empty.
      synchronized (QueryGrpc.class) {
        // Re-check so a descriptor built by a thread that held the lock first is reused, not
        // replaced.
        if ((getQueryOrderMethod = QueryGrpc.getQueryOrderMethod) == null) {
          // Builds and publishes the QueryOrder descriptor with QueryOrderRequest and
          // QueryOrderResponse marshallers.
          QueryGrpc.getQueryOrderMethod = getQueryOrderMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryOrderRequest, fx.dex.QueryOuterClass.QueryOrderResponse>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryOrder"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryOrderRequest.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryOrderResponse.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryOrder"))
              .build();
        }
      }
    }
    // Returns the cached or freshly built descriptor, never null.
    return getQueryOrderMethod;
  }

  /**
   * Cache for the QueryOrderbook descriptor, filled once by its getter under the class lock.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrderbookReq,
      fx.dex.QueryOuterClass.QueryOrderbookResp> getQueryOrderbookMethod;

  /**
   * Returns the descriptor for "fx.dex.Query/QueryOrderbook", built on first request with the same
   * double-checked locking as the other getters.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrderbookReq,
      fx.dex.QueryOuterClass.QueryOrderbookResp> getQueryOrderbookMethod() {
    // Local copy keeps the volatile read count to one on the common path.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryOrderbookReq, fx.dex.QueryOuterClass.QueryOrderbookResp> getQueryOrderbookMethod;
    // Fast path when the descriptor already exists.
    if ((getQueryOrderbookMethod = QueryGrpc.getQueryOrderbookMethod) == null) {
      // Serialises first-time construction with every other descriptor getter.
      synchronized (QueryGrpc.class) {
        // Guards against building a second instance after a racing thread already stored one.
        if ((getQueryOrderbookMethod = QueryGrpc.getQueryOrderbookMethod) == null) {
          // Stores the new QueryOrderbookReq/QueryOrderbookResp descriptor in both the field and
          // the local.
          QueryGrpc.getQueryOrderbookMethod = getQueryOrderbookMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryOrderbookReq, fx.dex.QueryOuterClass.QueryOrderbookResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryOrderbook"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryOrderbookReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryOrderbookResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryOrderbook"))
              .build();
        }
      }
    }
    // Hands back the descriptor the checks above confirmed or just created.
    return getQueryOrderbookMethod;
  }

  /**
   * Cache for the plural QueryPositions descriptor; its singular sibling QueryPosition has a
   * separate field and types.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPositionsReq,
      fx.dex.QueryOuterClass.QueryPositionsResp> getQueryPositionsMethod;

  /**
   * Lazily builds "fx.dex.Query/QueryPositions"; stubs, bindService and getServiceDescriptor all
   * call this getter, so every caller shares one descriptor object.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPositionsReq,
      fx.dex.QueryOuterClass.QueryPositionsResp> getQueryPositionsMethod() {
    // Local copy of the volatile cache for this call.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPositionsReq, fx.dex.QueryOuterClass.QueryPositionsResp> getQueryPositionsMethod;
    // No lock once the cache is filled.
    if ((getQueryPositionsMethod = QueryGrpc.getQueryPositionsMethod) == null) {
      // First-use construction happens under the shared class monitor.
      synchronized (QueryGrpc.class) {
        // Re-check inside the lock to reuse a descriptor another thread just published.
        if ((getQueryPositionsMethod = QueryGrpc.getQueryPositionsMethod) == null) {
          // Builds the descriptor with QueryPositionsReq and QueryPositionsResp marshallers and
          // stores it.
          QueryGrpc.getQueryPositionsMethod = getQueryPositionsMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryPositionsReq, fx.dex.QueryOuterClass.QueryPositionsResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryPositions"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPositionsReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPositionsResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryPositions"))
              .build();
        }
      }
    }
    // Always non-null when returned.
    return getQueryPositionsMethod;
  }

  /**
   * Cache for the singular QueryPosition descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPositionReq,
      fx.dex.QueryOuterClass.QueryPositionResp> getQueryPositionMethod;

  /**
   * Lazily builds "fx.dex.Query/QueryPosition"; distinct from getQueryPositionsMethod by one
   * letter and by message types.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPositionReq,
      fx.dex.QueryOuterClass.QueryPositionResp> getQueryPositionMethod() {
    // Read the volatile field once and reuse the value.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPositionReq, fx.dex.QueryOuterClass.QueryPositionResp> getQueryPositionMethod;
    // Returns straight away after the first successful build.
    if ((getQueryPositionMethod = QueryGrpc.getQueryPositionMethod) == null) {
      // Class lock, shared with all other descriptor getters.
      synchronized (QueryGrpc.class) {
        // Second read inside the lock avoids a duplicate build.
        if ((getQueryPositionMethod = QueryGrpc.getQueryPositionMethod) == null) {
          // Builds the QueryPositionReq/QueryPositionResp descriptor and publishes it through the
          // volatile write.
          QueryGrpc.getQueryPositionMethod = getQueryPositionMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryPositionReq, fx.dex.QueryOuterClass.QueryPositionResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryPosition"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPositionReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPositionResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryPosition"))
              .build();
        }
      }
    }
    // Returns the one shared descriptor for this call.
    return getQueryPositionMethod;
  }

  /**
   * Cache for the QueryFunding descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingReq,
      fx.dex.QueryOuterClass.QueryFundingResp> getQueryFundingMethod;

  /**
   * Returns "fx.dex.Query/QueryFunding", built once with double-checked locking.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingReq,
      fx.dex.QueryOuterClass.QueryFundingResp> getQueryFundingMethod() {
    // Local copy for the single volatile read.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingReq, fx.dex.QueryOuterClass.QueryFundingResp> getQueryFundingMethod;
    // Unsynchronized fast path.
    if ((getQueryFundingMethod = QueryGrpc.getQueryFundingMethod) == null) {
      // First builder takes the class-wide monitor.
      synchronized (QueryGrpc.class) {
        // Re-check so only the first thread through the lock builds.
        if ((getQueryFundingMethod = QueryGrpc.getQueryFundingMethod) == null) {
          // Builds and stores the QueryFundingReq/QueryFundingResp descriptor.
          QueryGrpc.getQueryFundingMethod = getQueryFundingMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryFundingReq, fx.dex.QueryOuterClass.QueryFundingResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryFunding"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryFundingReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryFundingResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryFunding"))
              .build();
        }
      }
    }
    // Returns the cached instance.
    return getQueryFundingMethod;
  }

  /**
   * Cache for the QueryPairFundingRates descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPairFundingRatesReq,
      fx.dex.QueryOuterClass.QueryPairFundingRatesResp> getQueryPairFundingRatesMethod;

  /**
   * Lazily builds "fx.dex.Query/QueryPairFundingRates" using the same locking scheme as every
   * other getter.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPairFundingRatesReq,
      fx.dex.QueryOuterClass.QueryPairFundingRatesResp> getQueryPairFundingRatesMethod() {
    // Holds the value of the one volatile read.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPairFundingRatesReq, fx.dex.QueryOuterClass.QueryPairFundingRatesResp> getQueryPairFundingRatesMethod;
    // Skip the lock when already initialised.
    if ((getQueryPairFundingRatesMethod = QueryGrpc.getQueryPairFundingRatesMethod) == null) {
      // Serialised construction on first use.
      synchronized (QueryGrpc.class) {
        // Reuse any descriptor published while this thread waited.
        if ((getQueryPairFundingRatesMethod = QueryGrpc.getQueryPairFundingRatesMethod) == null) {
          // Builds the QueryPairFundingRatesReq/Resp descriptor; the name string here must match
          // the schema's method name for the supplier lookup to succeed.
          QueryGrpc.getQueryPairFundingRatesMethod = getQueryPairFundingRatesMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryPairFundingRatesReq, fx.dex.QueryOuterClass.QueryPairFundingRatesResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryPairFundingRates"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPairFundingRatesReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPairFundingRatesResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryPairFundingRates"))
              .build();
        }
      }
    }
    // Non-null result shared by all callers.
    return getQueryPairFundingRatesMethod;
  }

  /**
   * Cache for the QueryFundingTime descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingTimeReq,
      fx.dex.QueryOuterClass.QueryFundingTimeResp> getQueryFundingTimeMethod;

  /**
   * Returns "fx.dex.Query/QueryFundingTime", creating it on first call.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingTimeReq,
      fx.dex.QueryOuterClass.QueryFundingTimeResp> getQueryFundingTimeMethod() {
    // Local copy of the volatile cache.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingTimeReq, fx.dex.QueryOuterClass.QueryFundingTimeResp> getQueryFundingTimeMethod;
    // Fast path with no locking.
    if ((getQueryFundingTimeMethod = QueryGrpc.getQueryFundingTimeMethod) == null) {
      // Lock only while the cache is empty.
      synchronized (QueryGrpc.class) {
        // Inner check prevents a second build.
        if ((getQueryFundingTimeMethod = QueryGrpc.getQueryFundingTimeMethod) == null) {
          // Stores the QueryFundingTimeReq/QueryFundingTimeResp descriptor.
          QueryGrpc.getQueryFundingTimeMethod = getQueryFundingTimeMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryFundingTimeReq, fx.dex.QueryOuterClass.QueryFundingTimeResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryFundingTime"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryFundingTimeReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryFundingTimeResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryFundingTime"))
              .build();
        }
      }
    }
    // Returns the confirmed or freshly built descriptor.
    return getQueryFundingTimeMethod;
  }

  /**
   * Cache for the QueryDealPrice descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryDealPriceReq,
      fx.dex.QueryOuterClass.QueryDealPriceResp> getQueryDealPriceMethod;

  /**
   * Lazily builds "fx.dex.Query/QueryDealPrice".
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryDealPriceReq,
      fx.dex.QueryOuterClass.QueryDealPriceResp> getQueryDealPriceMethod() {
    // One volatile read per call.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryDealPriceReq, fx.dex.QueryOuterClass.QueryDealPriceResp> getQueryDealPriceMethod;
    // Already-built check without the lock.
    if ((getQueryDealPriceMethod = QueryGrpc.getQueryDealPriceMethod) == null) {
      // Class-level lock for first-time construction.
      synchronized (QueryGrpc.class) {
        // Re-check after acquiring the lock.
        if ((getQueryDealPriceMethod = QueryGrpc.getQueryDealPriceMethod) == null) {
          // Builds and publishes the QueryDealPriceReq/QueryDealPriceResp descriptor.
          QueryGrpc.getQueryDealPriceMethod = getQueryDealPriceMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryDealPriceReq, fx.dex.QueryOuterClass.QueryDealPriceResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryDealPrice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryDealPriceReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryDealPriceResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryDealPrice"))
              .build();
        }
      }
    }
    // Returns the shared instance.
    return getQueryDealPriceMethod;
  }

  /**
   * Cache for the QueryPairPrice descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPairPriceReq,
      fx.dex.QueryOuterClass.QueryPairPriceResp> getQueryPairPriceMethod;

  /**
   * Returns "fx.dex.Query/QueryPairPrice", built once under the class monitor.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPairPriceReq,
      fx.dex.QueryOuterClass.QueryPairPriceResp> getQueryPairPriceMethod() {
    // Local copy of the cache.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryPairPriceReq, fx.dex.QueryOuterClass.QueryPairPriceResp> getQueryPairPriceMethod;
    // Lock-free path after initialisation.
    if ((getQueryPairPriceMethod = QueryGrpc.getQueryPairPriceMethod) == null) {
      // Serialise the first build.
      synchronized (QueryGrpc.class) {
        // Avoid replacing a descriptor another thread already stored.
        if ((getQueryPairPriceMethod = QueryGrpc.getQueryPairPriceMethod) == null) {
          // Builds the QueryPairPriceReq/QueryPairPriceResp descriptor.
          QueryGrpc.getQueryPairPriceMethod = getQueryPairPriceMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryPairPriceReq, fx.dex.QueryOuterClass.QueryPairPriceResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryPairPrice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPairPriceReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryPairPriceResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryPairPrice"))
              .build();
        }
      }
    }
    // Returns the non-null descriptor.
    return getQueryPairPriceMethod;
  }

  /**
   * Cache for the QueryMatchResult descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMatchResultReq,
      fx.dex.QueryOuterClass.QueryMatchResultResp> getQueryMatchResultMethod;

  /**
   * Lazily builds "fx.dex.Query/QueryMatchResult".
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMatchResultReq,
      fx.dex.QueryOuterClass.QueryMatchResultResp> getQueryMatchResultMethod() {
    // Local holds the single volatile read.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMatchResultReq, fx.dex.QueryOuterClass.QueryMatchResultResp> getQueryMatchResultMethod;
    // Return early once built.
    if ((getQueryMatchResultMethod = QueryGrpc.getQueryMatchResultMethod) == null) {
      // First build runs under the shared lock.
      synchronized (QueryGrpc.class) {
        // Double check inside the lock.
        if ((getQueryMatchResultMethod = QueryGrpc.getQueryMatchResultMethod) == null) {
          // Builds and stores the QueryMatchResultReq/QueryMatchResultResp descriptor.
          QueryGrpc.getQueryMatchResultMethod = getQueryMatchResultMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryMatchResultReq, fx.dex.QueryOuterClass.QueryMatchResultResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryMatchResult"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMatchResultReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMatchResultResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryMatchResult"))
              .build();
        }
      }
    }
    // Returns the cached descriptor.
    return getQueryMatchResultMethod;
  }

  /**
   * Cache for the QueryMarkPrice descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMarkPriceReq,
      fx.dex.QueryOuterClass.QueryMarkPriceResp> getQueryMarkPriceMethod;

  /**
   * Returns "fx.dex.Query/QueryMarkPrice", creating it on first call.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMarkPriceReq,
      fx.dex.QueryOuterClass.QueryMarkPriceResp> getQueryMarkPriceMethod() {
    // Local copy of the volatile field.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMarkPriceReq, fx.dex.QueryOuterClass.QueryMarkPriceResp> getQueryMarkPriceMethod;
    // No locking once published.
    if ((getQueryMarkPriceMethod = QueryGrpc.getQueryMarkPriceMethod) == null) {
      // Lock for first construction.
      synchronized (QueryGrpc.class) {
        // Second check under the lock.
        if ((getQueryMarkPriceMethod = QueryGrpc.getQueryMarkPriceMethod) == null) {
          // Builds the QueryMarkPriceReq/QueryMarkPriceResp descriptor.
          QueryGrpc.getQueryMarkPriceMethod = getQueryMarkPriceMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryMarkPriceReq, fx.dex.QueryOuterClass.QueryMarkPriceResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryMarkPrice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMarkPriceReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMarkPriceResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryMarkPrice"))
              .build();
        }
      }
    }
    // Returns the shared descriptor.
    return getQueryMarkPriceMethod;
  }

  /**
   * Cache for the QueryMarkAndOraclePrice descriptor, separate from the QueryMarkPrice one.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq,
      fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp> getQueryMarkAndOraclePriceMethod;

  /**
   * Lazily builds "fx.dex.Query/QueryMarkAndOraclePrice".
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq,
      fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp> getQueryMarkAndOraclePriceMethod() {
    // One read of the volatile cache.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq, fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp> getQueryMarkAndOraclePriceMethod;
    // Fast path.
    if ((getQueryMarkAndOraclePriceMethod = QueryGrpc.getQueryMarkAndOraclePriceMethod) == null) {
      // Class-wide lock for the first build.
      synchronized (QueryGrpc.class) {
        // Re-check avoids building twice.
        if ((getQueryMarkAndOraclePriceMethod = QueryGrpc.getQueryMarkAndOraclePriceMethod) == null) {
          // Builds and publishes the QueryMarkAndOraclePriceReq/Resp descriptor.
          QueryGrpc.getQueryMarkAndOraclePriceMethod = getQueryMarkAndOraclePriceMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq, fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryMarkAndOraclePrice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryMarkAndOraclePrice"))
              .build();
        }
      }
    }
    // Returns the non-null descriptor.
    return getQueryMarkAndOraclePriceMethod;
  }

  /**
   * Cache for the QueryLiquidationPrice descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryLiquidationPriceReq,
      fx.dex.QueryOuterClass.QueryLiquidationPriceResp> getQueryLiquidationPriceMethod;

  /**
   * Returns "fx.dex.Query/QueryLiquidationPrice", built once.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryLiquidationPriceReq,
      fx.dex.QueryOuterClass.QueryLiquidationPriceResp> getQueryLiquidationPriceMethod() {
    // Local copy for the single volatile read.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryLiquidationPriceReq, fx.dex.QueryOuterClass.QueryLiquidationPriceResp> getQueryLiquidationPriceMethod;
    // Skip the lock when present.
    if ((getQueryLiquidationPriceMethod = QueryGrpc.getQueryLiquidationPriceMethod) == null) {
      // Serialised first-time construction.
      synchronized (QueryGrpc.class) {
        // Inner null check.
        if ((getQueryLiquidationPriceMethod = QueryGrpc.getQueryLiquidationPriceMethod) == null) {
          // Builds the QueryLiquidationPriceReq/Resp descriptor.
          QueryGrpc.getQueryLiquidationPriceMethod = getQueryLiquidationPriceMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryLiquidationPriceReq, fx.dex.QueryOuterClass.QueryLiquidationPriceResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryLiquidationPrice"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryLiquidationPriceReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryLiquidationPriceResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryLiquidationPrice"))
              .build();
        }
      }
    }
    // Returns the cached instance.
    return getQueryLiquidationPriceMethod;
  }

  /**
   * Cache for the QueryMovingAverage descriptor; its message types are QueryMAReq and QueryMAResp,
   * named differently from the call.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMAReq,
      fx.dex.QueryOuterClass.QueryMAResp> getQueryMovingAverageMethod;

  /**
   * Lazily builds "fx.dex.Query/QueryMovingAverage"; the wire name comes from the string literal,
   * not from the QueryMA message type names.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMAReq,
      fx.dex.QueryOuterClass.QueryMAResp> getQueryMovingAverageMethod() {
    // Local copy of the volatile cache.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryMAReq, fx.dex.QueryOuterClass.QueryMAResp> getQueryMovingAverageMethod;
    // Return without locking once built.
    if ((getQueryMovingAverageMethod = QueryGrpc.getQueryMovingAverageMethod) == null) {
      // First build under the class lock.
      synchronized (QueryGrpc.class) {
        // Re-check inside the lock.
        if ((getQueryMovingAverageMethod = QueryGrpc.getQueryMovingAverageMethod) == null) {
          // Builds the descriptor pairing the name "QueryMovingAverage" with
          // QueryMAReq/QueryMAResp marshallers.
          QueryGrpc.getQueryMovingAverageMethod = getQueryMovingAverageMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryMAReq, fx.dex.QueryOuterClass.QueryMAResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryMovingAverage"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMAReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryMAResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryMovingAverage"))
              .build();
        }
      }
    }
    // Returns the shared descriptor.
    return getQueryMovingAverageMethod;
  }

  /**
   * Cache for the QueryStoreStatistic descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryStoreStatisticReq,
      fx.dex.QueryOuterClass.QueryStoreStatisticResp> getQueryStoreStatisticMethod;

  /**
   * Returns "fx.dex.Query/QueryStoreStatistic", built on first use.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryStoreStatisticReq,
      fx.dex.QueryOuterClass.QueryStoreStatisticResp> getQueryStoreStatisticMethod() {
    // One volatile read.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryStoreStatisticReq, fx.dex.QueryOuterClass.QueryStoreStatisticResp> getQueryStoreStatisticMethod;
    // Fast path.
    if ((getQueryStoreStatisticMethod = QueryGrpc.getQueryStoreStatisticMethod) == null) {
      // Lock for initialisation.
      synchronized (QueryGrpc.class) {
        // Avoid a duplicate build.
        if ((getQueryStoreStatisticMethod = QueryGrpc.getQueryStoreStatisticMethod) == null) {
          // Builds and stores the QueryStoreStatisticReq/Resp descriptor.
          QueryGrpc.getQueryStoreStatisticMethod = getQueryStoreStatisticMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryStoreStatisticReq, fx.dex.QueryOuterClass.QueryStoreStatisticResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryStoreStatistic"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryStoreStatisticReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryStoreStatisticResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryStoreStatistic"))
              .build();
        }
      }
    }
    // Returns the non-null result.
    return getQueryStoreStatisticMethod;
  }

  /**
   * Cache for the QueryIsFunding descriptor.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryIsFundingReq,
      fx.dex.QueryOuterClass.QueryIsFundingResp> getQueryIsFundingMethod;

  /**
   * Lazily builds "fx.dex.Query/QueryIsFunding".
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryIsFundingReq,
      fx.dex.QueryOuterClass.QueryIsFundingResp> getQueryIsFundingMethod() {
    // Local copy of the cache.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryIsFundingReq, fx.dex.QueryOuterClass.QueryIsFundingResp> getQueryIsFundingMethod;
    // No lock after initialisation.
    if ((getQueryIsFundingMethod = QueryGrpc.getQueryIsFundingMethod) == null) {
      // Serialised first build.
      synchronized (QueryGrpc.class) {
        // Second check under the monitor.
        if ((getQueryIsFundingMethod = QueryGrpc.getQueryIsFundingMethod) == null) {
          // Builds the QueryIsFundingReq/QueryIsFundingResp descriptor.
          QueryGrpc.getQueryIsFundingMethod = getQueryIsFundingMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryIsFundingReq, fx.dex.QueryOuterClass.QueryIsFundingResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryIsFunding"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryIsFundingReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryIsFundingResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryIsFunding"))
              .build();
        }
      }
    }
    // Returns the shared instance.
    return getQueryIsFundingMethod;
  }

  /**
   * Cache for the QueryFundingRate descriptor, distinct from QueryFunding and
   * QueryPairFundingRates.
   */
  private static volatile io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingRateReq,
      fx.dex.QueryOuterClass.QueryFundingRateResp> getQueryFundingRateMethod;

  /**
   * Returns "fx.dex.Query/QueryFundingRate", built once under the class lock.
   */
  public static io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingRateReq,
      fx.dex.QueryOuterClass.QueryFundingRateResp> getQueryFundingRateMethod() {
    // Local copy for the single volatile read.
    io.grpc.MethodDescriptor<fx.dex.QueryOuterClass.QueryFundingRateReq, fx.dex.QueryOuterClass.QueryFundingRateResp> getQueryFundingRateMethod;
    // Fast path once published.
    if ((getQueryFundingRateMethod = QueryGrpc.getQueryFundingRateMethod) == null) {
      // First construction under the shared monitor.
      synchronized (QueryGrpc.class) {
        // Re-check so only one descriptor is ever stored.
        if ((getQueryFundingRateMethod = QueryGrpc.getQueryFundingRateMethod) == null) {
          // Builds and publishes the QueryFundingRateReq/QueryFundingRateResp descriptor.
          QueryGrpc.getQueryFundingRateMethod = getQueryFundingRateMethod =
              io.grpc.MethodDescriptor.<fx.dex.QueryOuterClass.QueryFundingRateReq, fx.dex.QueryOuterClass.QueryFundingRateResp>newBuilder()
              .setType(io.grpc.MethodDescriptor.MethodType.UNARY)
              .setFullMethodName(generateFullMethodName(SERVICE_NAME, "QueryFundingRate"))
              .setSampledToLocalTracing(true)
              .setRequestMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryFundingRateReq.getDefaultInstance()))
              .setResponseMarshaller(io.grpc.protobuf.ProtoUtils.marshaller(
                  fx.dex.QueryOuterClass.QueryFundingRateResp.getDefaultInstance()))
              .setSchemaDescriptor(new QueryMethodDescriptorSupplier("QueryFundingRate"))
              .build();
        }
      }
    }
    // Returns the non-null descriptor.
    return getQueryFundingRateMethod;
  }

  /**
   * Creates a new async stub that supports all call types for the service
   */
  public static QueryStub newStub(io.grpc.Channel channel) {
    // The anonymous factory is how AbstractStub.newStub reaches the private QueryStub constructor;
    // it supplies the channel together with default CallOptions.
    io.grpc.stub.AbstractStub.StubFactory<QueryStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<QueryStub>() {
        @java.lang.Override
        public QueryStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Called by the library with the channel and options to use for the new stub.
          return new QueryStub(channel, callOptions);
        }
      };
    // Builds the stub with default options; callers add deadlines or other options later through
    // the stub's with-methods.
    return QueryStub.newStub(factory, channel);
  }

  /**
   * Creates a new blocking-style stub that supports unary and streaming output calls on the service
   */
  public static QueryBlockingStub newBlockingStub(
      io.grpc.Channel channel) {
    // Factory for the blocking stub, needed for the same reason as in newStub: the stub
    // constructor is private.
    io.grpc.stub.AbstractStub.StubFactory<QueryBlockingStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<QueryBlockingStub>() {
        @java.lang.Override
        public QueryBlockingStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Constructs the blocking stub for the given channel and options.
          return new QueryBlockingStub(channel, callOptions);
        }
      };
    // Returns a blocking stub with default CallOptions on the given channel.
    return QueryBlockingStub.newStub(factory, channel);
  }

  /**
   * Creates a new ListenableFuture-style stub that supports unary calls on the service
   */
  public static QueryFutureStub newFutureStub(
      io.grpc.Channel channel) {
    // Factory for the future stub, whose constructor is also private.
    io.grpc.stub.AbstractStub.StubFactory<QueryFutureStub> factory =
      new io.grpc.stub.AbstractStub.StubFactory<QueryFutureStub>() {
        @java.lang.Override
        public QueryFutureStub newStub(io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
          // Constructs the future stub for the given channel and options.
          return new QueryFutureStub(channel, callOptions);
        }
      };
    // Returns a future stub with default CallOptions on the given channel.
    return QueryFutureStub.newStub(factory, channel);
  }

  /**
   * Cached whole-service descriptor, null until getServiceDescriptor first runs and shared by all
   * threads afterwards.
   */
  private static volatile io.grpc.ServiceDescriptor serviceDescriptor;

  /**
   * Builds the service descriptor once using double-checked locking and returns it; bindService
   * relies on it to build the server definition.
   */
  public static io.grpc.ServiceDescriptor getServiceDescriptor() {
    // Single read of the volatile cache.
    io.grpc.ServiceDescriptor result = serviceDescriptor;
    // Only the first callers reach the lock.
    if (result == null) {
      // Same monitor as the method getters; the nested getter calls below re-enter it rather than
      // deadlock.
      synchronized (QueryGrpc.class) {
        // Re-read under the lock in case another thread finished first.
        result = serviceDescriptor;
        if (result == null) {
          // Lists all nineteen method descriptors under SERVICE_NAME; the ServiceDescriptor
          // builder checks that every method's service part matches SERVICE_NAME, which holds
          // because each full name was built from that same constant. Adding a call means adding
          // its getter here and a matching handler in bindService.
          serviceDescriptor = result = io.grpc.ServiceDescriptor.newBuilder(SERVICE_NAME)
              .setSchemaDescriptor(new QueryFileDescriptorSupplier())
              .addMethod(getQueryParamsMethod())
              .addMethod(getQueryOrdersMethod())
              .addMethod(getQueryOrderMethod())
              .addMethod(getQueryOrderbookMethod())
              .addMethod(getQueryPositionsMethod())
              .addMethod(getQueryPositionMethod())
              .addMethod(getQueryFundingMethod())
              .addMethod(getQueryPairFundingRatesMethod())
              .addMethod(getQueryFundingTimeMethod())
              .addMethod(getQueryDealPriceMethod())
              .addMethod(getQueryPairPriceMethod())
              .addMethod(getQueryMatchResultMethod())
              .addMethod(getQueryMarkPriceMethod())
              .addMethod(getQueryMarkAndOraclePriceMethod())
              .addMethod(getQueryLiquidationPriceMethod())
              .addMethod(getQueryMovingAverageMethod())
              .addMethod(getQueryStoreStatisticMethod())
              .addMethod(getQueryIsFundingMethod())
              .addMethod(getQueryFundingRateMethod())
              .build();
        }
      }
    }
    // Returns the shared service descriptor, never null.
    return result;
  }

  /**
   * Server base: subclass it, override the calls the server supports and register the instance;
   * any call left as is answers with status UNIMPLEMENTED, while the other calls keep working.
   */
  public static abstract class QueryImplBase implements io.grpc.BindableService {

    /**
     * Default body: asyncUnimplementedUnaryCall ends the call with status UNIMPLEMENTED for
     * fx.dex.Query/QueryParams and ignores the request. An override should send one response via
     * onNext and then call onCompleted, or call onError.
     */
    public void queryParams(fx.dex.QueryOuterClass.QueryParamsReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryParamsResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryParamsMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryOrders; the observer gets the UNIMPLEMENTED status and the
     * request is unused.
     */
    public void queryOrders(fx.dex.QueryOuterClass.QueryOrdersRequest request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrdersResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryOrdersMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryOrder, reached through the METHODID_QUERY_ORDER case in
     * MethodHandlers.invoke.
     */
    public void queryOrder(fx.dex.QueryOuterClass.QueryOrderRequest request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrderResponse> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryOrderMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryOrderbook until a subclass overrides it.
     */
    public void queryOrderbook(fx.dex.QueryOuterClass.QueryOrderbookReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrderbookResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryOrderbookMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryPositions.
     */
    public void queryPositions(fx.dex.QueryOuterClass.QueryPositionsReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPositionsResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryPositionsMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryPosition; overriding only the plural version leaves this one
     * answering UNIMPLEMENTED.
     */
    public void queryPosition(fx.dex.QueryOuterClass.QueryPositionReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPositionResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryPositionMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryFunding.
     */
    public void queryFunding(fx.dex.QueryOuterClass.QueryFundingReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryFundingMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryPairFundingRates.
     */
    public void queryPairFundingRates(fx.dex.QueryOuterClass.QueryPairFundingRatesReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPairFundingRatesResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryPairFundingRatesMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryFundingTime.
     */
    public void queryFundingTime(fx.dex.QueryOuterClass.QueryFundingTimeReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingTimeResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryFundingTimeMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryDealPrice.
     */
    public void queryDealPrice(fx.dex.QueryOuterClass.QueryDealPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryDealPriceResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryDealPriceMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryPairPrice.
     */
    public void queryPairPrice(fx.dex.QueryOuterClass.QueryPairPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPairPriceResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryPairPriceMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryMatchResult.
     */
    public void queryMatchResult(fx.dex.QueryOuterClass.QueryMatchResultReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMatchResultResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryMatchResultMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryMarkPrice.
     */
    public void queryMarkPrice(fx.dex.QueryOuterClass.QueryMarkPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMarkPriceResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryMarkPriceMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryMarkAndOraclePrice.
     */
    public void queryMarkAndOraclePrice(fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryMarkAndOraclePriceMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryLiquidationPrice.
     */
    public void queryLiquidationPrice(fx.dex.QueryOuterClass.QueryLiquidationPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryLiquidationPriceResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryLiquidationPriceMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryMovingAverage, taking QueryMAReq and answering into a
     * QueryMAResp observer.
     */
    public void queryMovingAverage(fx.dex.QueryOuterClass.QueryMAReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMAResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryMovingAverageMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryStoreStatistic.
     */
    public void queryStoreStatistic(fx.dex.QueryOuterClass.QueryStoreStatisticReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryStoreStatisticResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryStoreStatisticMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryIsFunding.
     */
    public void queryIsFunding(fx.dex.QueryOuterClass.QueryIsFundingReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryIsFundingResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryIsFundingMethod(), responseObserver);
    }

    /**
     * Unimplemented default for QueryFundingRate.
     */
    public void queryFundingRate(fx.dex.QueryOuterClass.QueryFundingRateReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingRateResp> responseObserver) {
      io.grpc.stub.ServerCalls.asyncUnimplementedUnaryCall(getQueryFundingRateMethod(), responseObserver);
    }

    /**
     * Final so subclasses cannot change routing. It pairs each descriptor with a MethodHandlers
     * holding that call's METHODID constant, and each pair must name the same call, or invoke
     * would cast the request to the wrong message type. The method set must also match
     * getServiceDescriptor, since the definition builder fails when a listed method has no
     * handler.
     */
    @java.lang.Override public final io.grpc.ServerServiceDefinition bindService() {
      // asyncUnaryCall wraps each handler so the server collects exactly one request and then
      // calls MethodHandlers.invoke(request, observer); the same this instance backs all nineteen
      // handlers.
      return io.grpc.ServerServiceDefinition.builder(getServiceDescriptor())
          .addMethod(
            getQueryParamsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryParamsReq,
                fx.dex.QueryOuterClass.QueryParamsResp>(
                  this, METHODID_QUERY_PARAMS)))
          .addMethod(
            getQueryOrdersMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryOrdersRequest,
                fx.dex.QueryOuterClass.QueryOrdersResponse>(
                  this, METHODID_QUERY_ORDERS)))
          .addMethod(
            getQueryOrderMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryOrderRequest,
                fx.dex.QueryOuterClass.QueryOrderResponse>(
                  this, METHODID_QUERY_ORDER)))
          .addMethod(
            getQueryOrderbookMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryOrderbookReq,
                fx.dex.QueryOuterClass.QueryOrderbookResp>(
                  this, METHODID_QUERY_ORDERBOOK)))
          .addMethod(
            getQueryPositionsMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryPositionsReq,
                fx.dex.QueryOuterClass.QueryPositionsResp>(
                  this, METHODID_QUERY_POSITIONS)))
          .addMethod(
            getQueryPositionMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryPositionReq,
                fx.dex.QueryOuterClass.QueryPositionResp>(
                  this, METHODID_QUERY_POSITION)))
          .addMethod(
            getQueryFundingMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryFundingReq,
                fx.dex.QueryOuterClass.QueryFundingResp>(
                  this, METHODID_QUERY_FUNDING)))
          .addMethod(
            getQueryPairFundingRatesMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryPairFundingRatesReq,
                fx.dex.QueryOuterClass.QueryPairFundingRatesResp>(
                  this, METHODID_QUERY_PAIR_FUNDING_RATES)))
          .addMethod(
            getQueryFundingTimeMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryFundingTimeReq,
                fx.dex.QueryOuterClass.QueryFundingTimeResp>(
                  this, METHODID_QUERY_FUNDING_TIME)))
          .addMethod(
            getQueryDealPriceMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryDealPriceReq,
                fx.dex.QueryOuterClass.QueryDealPriceResp>(
                  this, METHODID_QUERY_DEAL_PRICE)))
          .addMethod(
            getQueryPairPriceMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryPairPriceReq,
                fx.dex.QueryOuterClass.QueryPairPriceResp>(
                  this, METHODID_QUERY_PAIR_PRICE)))
          .addMethod(
            getQueryMatchResultMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryMatchResultReq,
                fx.dex.QueryOuterClass.QueryMatchResultResp>(
                  this, METHODID_QUERY_MATCH_RESULT)))
          .addMethod(
            getQueryMarkPriceMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryMarkPriceReq,
                fx.dex.QueryOuterClass.QueryMarkPriceResp>(
                  this, METHODID_QUERY_MARK_PRICE)))
          .addMethod(
            getQueryMarkAndOraclePriceMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq,
                fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp>(
                  this, METHODID_QUERY_MARK_AND_ORACLE_PRICE)))
          .addMethod(
            getQueryLiquidationPriceMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryLiquidationPriceReq,
                fx.dex.QueryOuterClass.QueryLiquidationPriceResp>(
                  this, METHODID_QUERY_LIQUIDATION_PRICE)))
          .addMethod(
            getQueryMovingAverageMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryMAReq,
                fx.dex.QueryOuterClass.QueryMAResp>(
                  this, METHODID_QUERY_MOVING_AVERAGE)))
          .addMethod(
            getQueryStoreStatisticMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryStoreStatisticReq,
                fx.dex.QueryOuterClass.QueryStoreStatisticResp>(
                  this, METHODID_QUERY_STORE_STATISTIC)))
          .addMethod(
            getQueryIsFundingMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryIsFundingReq,
                fx.dex.QueryOuterClass.QueryIsFundingResp>(
                  this, METHODID_QUERY_IS_FUNDING)))
          .addMethod(
            getQueryFundingRateMethod(),
            io.grpc.stub.ServerCalls.asyncUnaryCall(
              new MethodHandlers<
                fx.dex.QueryOuterClass.QueryFundingRateReq,
                fx.dex.QueryOuterClass.QueryFundingRateResp>(
                  this, METHODID_QUERY_FUNDING_RATE)))
          .build();
    }
  }

  /**
   * Callback-style client: each call returns at once, and the response or failure arrives later on
   * the supplied StreamObserver.
   */
  public static final class QueryStub extends io.grpc.stub.AbstractAsyncStub<QueryStub> {
    /**
     * Private: instances come only from QueryGrpc.newStub or from build when options change.
     */
    private QueryStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Used by the stub's with-methods, such as a deadline change, to make a copy on the same
     * channel with new CallOptions; the original stub keeps its options.
     */
    @java.lang.Override
    protected QueryStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new QueryStub(channel, callOptions);
    }

    /**
     * Each invocation opens a new ClientCall with this stub's current options; asyncUnaryCall
     * sends the single request, half-closes, then delivers one onNext and onCompleted, or onError
     * with the failure status.
     */
    public void queryParams(fx.dex.QueryOuterClass.QueryParamsReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryParamsResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryParamsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryOrders call using the QueryOrdersRequest type.
     */
    public void queryOrders(fx.dex.QueryOuterClass.QueryOrdersRequest request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrdersResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryOrdersMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryOrder call; a fresh ClientCall per invocation means calls never share
     * state.
     */
    public void queryOrder(fx.dex.QueryOuterClass.QueryOrderRequest request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrderResponse> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryOrderMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryOrderbook call.
     */
    public void queryOrderbook(fx.dex.QueryOuterClass.QueryOrderbookReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrderbookResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryOrderbookMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryPositions call.
     */
    public void queryPositions(fx.dex.QueryOuterClass.QueryPositionsReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPositionsResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryPositionsMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryPosition call.
     */
    public void queryPosition(fx.dex.QueryOuterClass.QueryPositionReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPositionResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryPositionMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryFunding call.
     */
    public void queryFunding(fx.dex.QueryOuterClass.QueryFundingReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryFundingMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryPairFundingRates call.
     */
    public void queryPairFundingRates(fx.dex.QueryOuterClass.QueryPairFundingRatesReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPairFundingRatesResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryPairFundingRatesMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryFundingTime call.
     */
    public void queryFundingTime(fx.dex.QueryOuterClass.QueryFundingTimeReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingTimeResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryFundingTimeMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryDealPrice call.
     */
    public void queryDealPrice(fx.dex.QueryOuterClass.QueryDealPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryDealPriceResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryDealPriceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryPairPrice call.
     */
    public void queryPairPrice(fx.dex.QueryOuterClass.QueryPairPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPairPriceResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryPairPriceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryMatchResult call.
     */
    public void queryMatchResult(fx.dex.QueryOuterClass.QueryMatchResultReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMatchResultResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryMatchResultMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryMarkPrice call.
     */
    public void queryMarkPrice(fx.dex.QueryOuterClass.QueryMarkPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMarkPriceResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryMarkPriceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryMarkAndOraclePrice call.
     */
    public void queryMarkAndOraclePrice(fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryMarkAndOraclePriceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryLiquidationPrice call.
     */
    public void queryLiquidationPrice(fx.dex.QueryOuterClass.QueryLiquidationPriceReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryLiquidationPriceResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryLiquidationPriceMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryMovingAverage call, sent on the wire as fx.dex.Query/QueryMovingAverage.
     */
    public void queryMovingAverage(fx.dex.QueryOuterClass.QueryMAReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMAResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryMovingAverageMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryStoreStatistic call.
     */
    public void queryStoreStatistic(fx.dex.QueryOuterClass.QueryStoreStatisticReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryStoreStatisticResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryStoreStatisticMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryIsFunding call.
     */
    public void queryIsFunding(fx.dex.QueryOuterClass.QueryIsFundingReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryIsFundingResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryIsFundingMethod(), getCallOptions()), request, responseObserver);
    }

    /**
     * Asynchronous QueryFundingRate call.
     */
    public void queryFundingRate(fx.dex.QueryOuterClass.QueryFundingRateReq request,
        io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingRateResp> responseObserver) {
      io.grpc.stub.ClientCalls.asyncUnaryCall(
          getChannel().newCall(getQueryFundingRateMethod(), getCallOptions()), request, responseObserver);
    }
  }

  /**
   * Blocking client: each call waits on the calling thread until the server replies, and a non-OK
   * status is thrown as StatusRuntimeException instead of being returned.
   */
  public static final class QueryBlockingStub extends io.grpc.stub.AbstractBlockingStub<QueryBlockingStub> {
    /**
     * Private: built only by newBlockingStub or by build.
     */
    private QueryBlockingStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Returns a copy carrying new CallOptions, used when options such as a deadline are changed on
     * the stub.
     */
    @java.lang.Override
    protected QueryBlockingStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new QueryBlockingStub(channel, callOptions);
    }

    /**
     * blockingUnaryCall creates the ClientCall from the channel itself, so unlike the async stub
     * no call is built here; without a deadline in the options the wait has no time limit.
     */
    public fx.dex.QueryOuterClass.QueryParamsResp queryParams(fx.dex.QueryOuterClass.QueryParamsReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryParamsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryOrders call returning QueryOrdersResponse.
     */
    public fx.dex.QueryOuterClass.QueryOrdersResponse queryOrders(fx.dex.QueryOuterClass.QueryOrdersRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryOrdersMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryOrder call.
     */
    public fx.dex.QueryOuterClass.QueryOrderResponse queryOrder(fx.dex.QueryOuterClass.QueryOrderRequest request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryOrderMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryOrderbook call.
     */
    public fx.dex.QueryOuterClass.QueryOrderbookResp queryOrderbook(fx.dex.QueryOuterClass.QueryOrderbookReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryOrderbookMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryPositions call.
     */
    public fx.dex.QueryOuterClass.QueryPositionsResp queryPositions(fx.dex.QueryOuterClass.QueryPositionsReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryPositionsMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryPosition call.
     */
    public fx.dex.QueryOuterClass.QueryPositionResp queryPosition(fx.dex.QueryOuterClass.QueryPositionReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryPositionMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryFunding call.
     */
    public fx.dex.QueryOuterClass.QueryFundingResp queryFunding(fx.dex.QueryOuterClass.QueryFundingReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryFundingMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryPairFundingRates call.
     */
    public fx.dex.QueryOuterClass.QueryPairFundingRatesResp queryPairFundingRates(fx.dex.QueryOuterClass.QueryPairFundingRatesReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryPairFundingRatesMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryFundingTime call.
     */
    public fx.dex.QueryOuterClass.QueryFundingTimeResp queryFundingTime(fx.dex.QueryOuterClass.QueryFundingTimeReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryFundingTimeMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryDealPrice call.
     */
    public fx.dex.QueryOuterClass.QueryDealPriceResp queryDealPrice(fx.dex.QueryOuterClass.QueryDealPriceReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryDealPriceMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryPairPrice call.
     */
    public fx.dex.QueryOuterClass.QueryPairPriceResp queryPairPrice(fx.dex.QueryOuterClass.QueryPairPriceReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryPairPriceMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryMatchResult call.
     */
    public fx.dex.QueryOuterClass.QueryMatchResultResp queryMatchResult(fx.dex.QueryOuterClass.QueryMatchResultReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryMatchResultMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryMarkPrice call.
     */
    public fx.dex.QueryOuterClass.QueryMarkPriceResp queryMarkPrice(fx.dex.QueryOuterClass.QueryMarkPriceReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryMarkPriceMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryMarkAndOraclePrice call.
     */
    public fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp queryMarkAndOraclePrice(fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryMarkAndOraclePriceMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryLiquidationPrice call.
     */
    public fx.dex.QueryOuterClass.QueryLiquidationPriceResp queryLiquidationPrice(fx.dex.QueryOuterClass.QueryLiquidationPriceReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryLiquidationPriceMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryMovingAverage call returning QueryMAResp.
     */
    public fx.dex.QueryOuterClass.QueryMAResp queryMovingAverage(fx.dex.QueryOuterClass.QueryMAReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryMovingAverageMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryStoreStatistic call.
     */
    public fx.dex.QueryOuterClass.QueryStoreStatisticResp queryStoreStatistic(fx.dex.QueryOuterClass.QueryStoreStatisticReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryStoreStatisticMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryIsFunding call.
     */
    public fx.dex.QueryOuterClass.QueryIsFundingResp queryIsFunding(fx.dex.QueryOuterClass.QueryIsFundingReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryIsFundingMethod(), getCallOptions(), request);
    }

    /**
     * Blocking QueryFundingRate call.
     */
    public fx.dex.QueryOuterClass.QueryFundingRateResp queryFundingRate(fx.dex.QueryOuterClass.QueryFundingRateReq request) {
      return io.grpc.stub.ClientCalls.blockingUnaryCall(
          getChannel(), getQueryFundingRateMethod(), getCallOptions(), request);
    }
  }

  /**
   * Future-style client: each call returns at once with a ListenableFuture that completes with the
   * response or fails with the call's status.
   */
  public static final class QueryFutureStub extends io.grpc.stub.AbstractFutureStub<QueryFutureStub> {
    /**
     * Private: built only by newFutureStub or by build.
     */
    private QueryFutureStub(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      super(channel, callOptions);
    }

    /**
     * Copy-with-new-options hook used by the stub's with-methods.
     */
    @java.lang.Override
    protected QueryFutureStub build(
        io.grpc.Channel channel, io.grpc.CallOptions callOptions) {
      return new QueryFutureStub(channel, callOptions);
    }

    /**
     * futureUnaryCall starts the call right away; cancelling the returned future cancels the
     * underlying call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryParamsResp> queryParams(
        fx.dex.QueryOuterClass.QueryParamsReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryParamsMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryOrders call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryOrdersResponse> queryOrders(
        fx.dex.QueryOuterClass.QueryOrdersRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryOrdersMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryOrder call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryOrderResponse> queryOrder(
        fx.dex.QueryOuterClass.QueryOrderRequest request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryOrderMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryOrderbook call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryOrderbookResp> queryOrderbook(
        fx.dex.QueryOuterClass.QueryOrderbookReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryOrderbookMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryPositions call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryPositionsResp> queryPositions(
        fx.dex.QueryOuterClass.QueryPositionsReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryPositionsMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryPosition call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryPositionResp> queryPosition(
        fx.dex.QueryOuterClass.QueryPositionReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryPositionMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryFunding call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryFundingResp> queryFunding(
        fx.dex.QueryOuterClass.QueryFundingReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryFundingMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryPairFundingRates call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryPairFundingRatesResp> queryPairFundingRates(
        fx.dex.QueryOuterClass.QueryPairFundingRatesReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryPairFundingRatesMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryFundingTime call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryFundingTimeResp> queryFundingTime(
        fx.dex.QueryOuterClass.QueryFundingTimeReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryFundingTimeMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryDealPrice call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryDealPriceResp> queryDealPrice(
        fx.dex.QueryOuterClass.QueryDealPriceReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryDealPriceMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryPairPrice call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryPairPriceResp> queryPairPrice(
        fx.dex.QueryOuterClass.QueryPairPriceReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryPairPriceMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryMatchResult call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryMatchResultResp> queryMatchResult(
        fx.dex.QueryOuterClass.QueryMatchResultReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryMatchResultMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryMarkPrice call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryMarkPriceResp> queryMarkPrice(
        fx.dex.QueryOuterClass.QueryMarkPriceReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryMarkPriceMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryMarkAndOraclePrice call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp> queryMarkAndOraclePrice(
        fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryMarkAndOraclePriceMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryLiquidationPrice call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryLiquidationPriceResp> queryLiquidationPrice(
        fx.dex.QueryOuterClass.QueryLiquidationPriceReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryLiquidationPriceMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryMovingAverage call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryMAResp> queryMovingAverage(
        fx.dex.QueryOuterClass.QueryMAReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryMovingAverageMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryStoreStatistic call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryStoreStatisticResp> queryStoreStatistic(
        fx.dex.QueryOuterClass.QueryStoreStatisticReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryStoreStatisticMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryIsFunding call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryIsFundingResp> queryIsFunding(
        fx.dex.QueryOuterClass.QueryIsFundingReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryIsFundingMethod(), getCallOptions()), request);
    }

    /**
     * Future-returning QueryFundingRate call.
     */
    public com.google.common.util.concurrent.ListenableFuture<fx.dex.QueryOuterClass.QueryFundingRateResp> queryFundingRate(
        fx.dex.QueryOuterClass.QueryFundingRateReq request) {
      return io.grpc.stub.ClientCalls.futureUnaryCall(
          getChannel().newCall(getQueryFundingRateMethod(), getCallOptions()), request);
    }
  }

  /**
   * Routing ids used only in this class: bindService stores one in each MethodHandlers and invoke
   * switches on it. They must stay distinct, since a repeated switch label fails to compile, and
   * they never go on the wire.
   */
  private static final int METHODID_QUERY_PARAMS = 0;
  /**
   * Id for QueryOrders; bindService and the invoke switch must both use this same constant.
   */
  private static final int METHODID_QUERY_ORDERS = 1;
  /**
   * Id for QueryOrder.
   */
  private static final int METHODID_QUERY_ORDER = 2;
  /**
   * Id for QueryOrderbook.
   */
  private static final int METHODID_QUERY_ORDERBOOK = 3;
  /**
   * Id for QueryPositions.
   */
  private static final int METHODID_QUERY_POSITIONS = 4;
  /**
   * Id for QueryPosition.
   */
  private static final int METHODID_QUERY_POSITION = 5;
  /**
   * Id for QueryFunding.
   */
  private static final int METHODID_QUERY_FUNDING = 6;
  /**
   * Id for QueryPairFundingRates.
   */
  private static final int METHODID_QUERY_PAIR_FUNDING_RATES = 7;
  /**
   * Id for QueryFundingTime.
   */
  private static final int METHODID_QUERY_FUNDING_TIME = 8;
  /**
   * Id for QueryDealPrice.
   */
  private static final int METHODID_QUERY_DEAL_PRICE = 9;
  /**
   * Id for QueryPairPrice.
   */
  private static final int METHODID_QUERY_PAIR_PRICE = 10;
  /**
   * Id for QueryMatchResult.
   */
  private static final int METHODID_QUERY_MATCH_RESULT = 11;
  /**
   * Id for QueryMarkPrice.
   */
  private static final int METHODID_QUERY_MARK_PRICE = 12;
  /**
   * Id for QueryMarkAndOraclePrice.
   */
  private static final int METHODID_QUERY_MARK_AND_ORACLE_PRICE = 13;
  /**
   * Id for QueryLiquidationPrice.
   */
  private static final int METHODID_QUERY_LIQUIDATION_PRICE = 14;
  /**
   * Id for QueryMovingAverage.
   */
  private static final int METHODID_QUERY_MOVING_AVERAGE = 15;
  /**
   * Id for QueryStoreStatistic.
   */
  private static final int METHODID_QUERY_STORE_STATISTIC = 16;
  /**
   * Id for QueryIsFunding.
   */
  private static final int METHODID_QUERY_IS_FUNDING = 17;
  /**
   * Id for QueryFundingRate, the last of the nineteen ids, which run from 0 to 18.
   */
  private static final int METHODID_QUERY_FUNDING_RATE = 18;

  /**
   * One instance per bound call; it implements all four server handler interfaces so one class can
   * back any call type, though only the unary invoke has cases.
   */
  private static final class MethodHandlers<Req, Resp> implements
      io.grpc.stub.ServerCalls.UnaryMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ServerStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.ClientStreamingMethod<Req, Resp>,
      io.grpc.stub.ServerCalls.BidiStreamingMethod<Req, Resp> {
    /**
     * The service object whose methods receive the requests; the same instance is shared by every
     * handler that bindService creates.
     */
    private final QueryImplBase serviceImpl;
    /**
     * Selects the switch case in invoke; fixed at construction.
     */
    private final int methodId;

    /**
     * Called only from bindService with this and one METHODID constant.
     */
    MethodHandlers(QueryImplBase serviceImpl, int methodId) {
      this.serviceImpl = serviceImpl;
      this.methodId = methodId;
    }

    /**
     * Unary dispatch: switches on methodId and calls the matching QueryImplBase method. The casts
     * are unchecked, so they hold only because bindService paired each id with the descriptor of
     * the same call.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public void invoke(Req request, io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // One case per id; the break after each call keeps execution from falling into the next
      // case.
      switch (methodId) {
        // Id 0 goes to queryParams.
        case METHODID_QUERY_PARAMS:
          serviceImpl.queryParams((fx.dex.QueryOuterClass.QueryParamsReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryParamsResp>) responseObserver);
          break;
        // Id 1 goes to queryOrders with QueryOrdersRequest.
        case METHODID_QUERY_ORDERS:
          serviceImpl.queryOrders((fx.dex.QueryOuterClass.QueryOrdersRequest) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrdersResponse>) responseObserver);
          break;
        // Id 2 goes to queryOrder with QueryOrderRequest.
        case METHODID_QUERY_ORDER:
          serviceImpl.queryOrder((fx.dex.QueryOuterClass.QueryOrderRequest) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrderResponse>) responseObserver);
          break;
        // Id 3 goes to queryOrderbook.
        case METHODID_QUERY_ORDERBOOK:
          serviceImpl.queryOrderbook((fx.dex.QueryOuterClass.QueryOrderbookReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryOrderbookResp>) responseObserver);
          break;
        // Id 4 goes to queryPositions.
        case METHODID_QUERY_POSITIONS:
          serviceImpl.queryPositions((fx.dex.QueryOuterClass.QueryPositionsReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPositionsResp>) responseObserver);
          break;
        // Id 5 goes to queryPosition.
        case METHODID_QUERY_POSITION:
          serviceImpl.queryPosition((fx.dex.QueryOuterClass.QueryPositionReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPositionResp>) responseObserver);
          break;
        // Id 6 goes to queryFunding.
        case METHODID_QUERY_FUNDING:
          serviceImpl.queryFunding((fx.dex.QueryOuterClass.QueryFundingReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingResp>) responseObserver);
          break;
        // Id 7 goes to queryPairFundingRates.
        case METHODID_QUERY_PAIR_FUNDING_RATES:
          serviceImpl.queryPairFundingRates((fx.dex.QueryOuterClass.QueryPairFundingRatesReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPairFundingRatesResp>) responseObserver);
          break;
        // Id 8 goes to queryFundingTime.
        case METHODID_QUERY_FUNDING_TIME:
          serviceImpl.queryFundingTime((fx.dex.QueryOuterClass.QueryFundingTimeReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingTimeResp>) responseObserver);
          break;
        // Id 9 goes to queryDealPrice.
        case METHODID_QUERY_DEAL_PRICE:
          serviceImpl.queryDealPrice((fx.dex.QueryOuterClass.QueryDealPriceReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryDealPriceResp>) responseObserver);
          break;
        // Id 10 goes to queryPairPrice.
        case METHODID_QUERY_PAIR_PRICE:
          serviceImpl.queryPairPrice((fx.dex.QueryOuterClass.QueryPairPriceReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryPairPriceResp>) responseObserver);
          break;
        // Id 11 goes to queryMatchResult.
        case METHODID_QUERY_MATCH_RESULT:
          serviceImpl.queryMatchResult((fx.dex.QueryOuterClass.QueryMatchResultReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMatchResultResp>) responseObserver);
          break;
        // Id 12 goes to queryMarkPrice.
        case METHODID_QUERY_MARK_PRICE:
          serviceImpl.queryMarkPrice((fx.dex.QueryOuterClass.QueryMarkPriceReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMarkPriceResp>) responseObserver);
          break;
        // Id 13 goes to queryMarkAndOraclePrice.
        case METHODID_QUERY_MARK_AND_ORACLE_PRICE:
          serviceImpl.queryMarkAndOraclePrice((fx.dex.QueryOuterClass.QueryMarkAndOraclePriceReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMarkAndOraclePriceResp>) responseObserver);
          break;
        // Id 14 goes to queryLiquidationPrice.
        case METHODID_QUERY_LIQUIDATION_PRICE:
          serviceImpl.queryLiquidationPrice((fx.dex.QueryOuterClass.QueryLiquidationPriceReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryLiquidationPriceResp>) responseObserver);
          break;
        // Id 15 goes to queryMovingAverage with QueryMAReq.
        case METHODID_QUERY_MOVING_AVERAGE:
          serviceImpl.queryMovingAverage((fx.dex.QueryOuterClass.QueryMAReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryMAResp>) responseObserver);
          break;
        // Id 16 goes to queryStoreStatistic.
        case METHODID_QUERY_STORE_STATISTIC:
          serviceImpl.queryStoreStatistic((fx.dex.QueryOuterClass.QueryStoreStatisticReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryStoreStatisticResp>) responseObserver);
          break;
        // Id 17 goes to queryIsFunding.
        case METHODID_QUERY_IS_FUNDING:
          serviceImpl.queryIsFunding((fx.dex.QueryOuterClass.QueryIsFundingReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryIsFundingResp>) responseObserver);
          break;
        // Id 18 goes to queryFundingRate.
        case METHODID_QUERY_FUNDING_RATE:
          serviceImpl.queryFundingRate((fx.dex.QueryOuterClass.QueryFundingRateReq) request,
              (io.grpc.stub.StreamObserver<fx.dex.QueryOuterClass.QueryFundingRateResp>) responseObserver);
          break;
        // Reached only for an id bindService never assigns; AssertionError marks an internal
        // mismatch rather than a client error.
        default:
          throw new AssertionError();
      }
    }

    /**
     * Entry point for client-streaming and bidirectional calls. Every descriptor here is UNARY and
     * bindService wraps handlers with asyncUnaryCall, so no id is routed here and the switch has
     * no cases.
     */
    @java.lang.Override
    @java.lang.SuppressWarnings("unchecked")
    public io.grpc.stub.StreamObserver<Req> invoke(
        io.grpc.stub.StreamObserver<Resp> responseObserver) {
      // Any id throws, so adding a streaming call needs a case here as well as the descriptor and
      // binding.
      switch (methodId) {
        default:
          throw new AssertionError();
      }
    }
  }

  /**
   * Shared base for the schema suppliers: it resolves the protobuf file and the service named
   * Query so the subclasses only add what they need.
   */
  private static abstract class QueryBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoFileDescriptorSupplier, io.grpc.protobuf.ProtoServiceDescriptorSupplier {
    /**
     * Package-private constructor; the subclasses below are the only instances.
     */
    QueryBaseDescriptorSupplier() {}

    /**
     * Returns the file descriptor held by QueryOuterClass, the source for every service and method
     * lookup below.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.FileDescriptor getFileDescriptor() {
      return fx.dex.QueryOuterClass.getDescriptor();
    }

    /**
     * Looks the service up by its short name "Query" within the file, not by SERVICE_NAME;
     * findServiceByName returns null if the file has no such service.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.ServiceDescriptor getServiceDescriptor() {
      return getFileDescriptor().findServiceByName("Query");
    }
  }

  /**
   * Service-level supplier passed to ServiceDescriptor in getServiceDescriptor; it adds nothing
   * beyond the base lookups.
   */
  private static final class QueryFileDescriptorSupplier
      extends QueryBaseDescriptorSupplier {
    QueryFileDescriptorSupplier() {}
  }

  /**
   * Method-level supplier attached to each MethodDescriptor, adding a lookup of one method within
   * the Query service.
   */
  private static final class QueryMethodDescriptorSupplier
      extends QueryBaseDescriptorSupplier
      implements io.grpc.protobuf.ProtoMethodDescriptorSupplier {
    /**
     * Short method name such as "QueryParams", matched against the method names in the protobuf
     * schema.
     */
    private final String methodName;

    /**
     * Takes the same literal the descriptor getter passes to generateFullMethodName.
     */
    QueryMethodDescriptorSupplier(String methodName) {
      this.methodName = methodName;
    }

    /**
     * Resolves the method on every call rather than caching it; findMethodByName returns null when
     * the name is absent, so the strings in the descriptor getters must match the schema's method
     * names.
     */
    @java.lang.Override
    public com.google.protobuf.Descriptors.MethodDescriptor getMethodDescriptor() {
      return getServiceDescriptor().findMethodByName(methodName);
    }
  }
}
