package com.evteria.gamecenter.report.a;

import java.io.IOException;

import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.NoHttpResponseException;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.protocol.HttpContext;

final class RequestRetryHandler
  implements HttpRequestRetryHandler
{
  @Override
  public boolean retryRequest(IOException exception, int executionCount, HttpContext context)
  {
    // Allows at most two executions; the second failure and any later ones are never retried.
    if (executionCount >= 2)
      return false;
    // A missing response is retried even for requests that carry a body.
    if (exception instanceof NoHttpResponseException)
      return true;
    // only requests without a body are resent
    return !(context.getAttribute("http.request") instanceof HttpEntityEnclosingRequest);
  }
}
