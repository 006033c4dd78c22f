/*
 * Filters analytics events against shared block lists and hands the rest, under the channel "fcm",
 * to the target of the dispatcher given at construction. An event is dropped when the fcm origin
 * is blocked, when its name is blocked, or when its Bundle holds any blocked key.
 */
package app.fcm;

import analytics.EventFilters;

import app.messaging.CallbackDispatcher;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.Y_2;
import com.google.android.gms.internal.measurement.e0;

import common.NullChecks;

import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public final class FcmEventForwarder implements EventLogger
{
 public static volatile FcmEventForwarder instance;

 public final CallbackDispatcher measurement;

 /** FCM 通道唯一标识 */
 private static final String FCM_CHANNEL = "fcm";

 public FcmEventForwarder(CallbackDispatcher dispatcher)
 {
  NullChecks.checkNotNull(dispatcher);
  this.measurement = dispatcher;
  new ConcurrentHashMap<>();
 }

 /**
  * 转发 FCM 事件
  *
  * @param eventName 事件名称
  * @param params    事件参数
  */
 public final void logEvent(String eventName, Bundle params)
 {
  // 定义黑名单
  Collection<String> blockedParams = EventFilters.blockedParams;
  Collection<String> blockedEvents = EventFilters.blockedEvents;
  Collection<String> blockedPrefixes = EventFilters.blockedOrigins;
  // Each check returns without a result or an error, so the caller cannot tell a dropped event
  // from a forwarded one.
  if (blockedPrefixes.contains(FCM_CHANNEL)) return;
  if (blockedEvents.contains(eventName)) return;

  for (String paramKey : blockedParams)
  {
   if (params.containsKey(paramKey)) return;
  }

  // 检查 CMP 事件
  if ("_cmp".equals(eventName))
  {
   if (blockedPrefixes.contains(FCM_CHANNEL)) return;

   for (String prefix : blockedParams)
   {
    if (params.containsKey(prefix)) return;
   }

   // 添加 CMP 源参数
   params.putString("_cis", "fcm_integration");
  }

  // 记录事件
  asyncLogEvent(FCM_CHANNEL, eventName, params);
 }

 private void asyncLogEvent(String channel, String eventName, Bundle params)
 {
  // The dispatcher's target must be an e0, or this cast throws ClassCastException.
  e0 measurementService = (e0)measurement.target;
  measurementService.b(new Y_2(measurementService, channel, eventName, params, true, 1));
 }
}
