// Stand-in for io.flutter.plugin.common.BinaryMessenger (Flutter embedding). Channels register
// their handlers here by name; the public methods below play the Dart side of those channels.
package io.flutter.plugin.common;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

public class BinaryMessenger {
  final Map<String, MethodChannel.MethodCallHandler> methodHandlers = new HashMap<>();
  final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();
  private final Map<String, DartStream> activeStreams = new HashMap<>();

  /** Names of the channels with a handler set. */
  public TreeSet<String> channels() {
    TreeSet<String> names = new TreeSet<>(methodHandlers.keySet());
    names.addAll(streamHandlers.keySet());
    return names;
  }

  /** Dart's invokeMethod: a channel without handler answers notImplemented, as Dart's MissingPluginException. */
  public DartResult invokeMethod(String channel, String method, Object arguments) {
    DartResult result = new DartResult();
    MethodChannel.MethodCallHandler handler = methodHandlers.get(channel);
    if (handler == null) {
      result.notImplemented();
      return result;
    }
    try {
      handler.onMethodCall(new MethodCall(method, arguments), result);
    } catch (RuntimeException e) {
      result.error("error", e.getMessage(), null);
    }
    return result;
  }

  /** Dart's receiveBroadcastStream().listen: a new listen first cancels the one before. */
  public DartStream listen(String channel, Object arguments) {
    EventChannel.StreamHandler handler = streamHandlers.get(channel);
    DartStream stream = new DartStream();
    if (handler == null) {
      stream.error("MissingPluginException", "No handler on " + channel, null);
      return stream;
    }
    if (activeStreams.containsKey(channel)) cancel(channel, null);
    activeStreams.put(channel, stream);
    handler.onListen(arguments, stream);
    return stream;
  }

  /** Dart's subscription.cancel(): later events from the old sink are dropped. */
  public void cancel(String channel, Object arguments) {
    DartStream stream = activeStreams.remove(channel);
    EventChannel.StreamHandler handler = streamHandlers.get(channel);
    if (stream == null || handler == null) return;
    stream.active = false;
    handler.onCancel(arguments);
  }

  /** What the Dart caller got back; outcome stays null while no reply was sent. */
  public static class DartResult implements MethodChannel.Result {
    public volatile String outcome;
    public volatile Object value;
    public volatile String errorCode;
    public volatile String errorMessage;

    private synchronized void reply(String outcome) {
      if (this.outcome != null) throw new IllegalStateException("Reply already submitted");
      this.outcome = outcome;
    }

    @Override
    public void success(Object result) {
      value = result;
      reply("success");
    }

    @Override
    public void error(String code, String message, Object details) {
      errorCode = code;
      errorMessage = message;
      reply("error");
    }

    @Override
    public void notImplemented() {
      reply("notImplemented");
    }
  }

  /** The events a Dart listener received. */
  public static class DartStream implements EventChannel.EventSink {
    public final List<Object> events = Collections.synchronizedList(new ArrayList<>());
    public final List<String> errors = Collections.synchronizedList(new ArrayList<>());
    public volatile boolean ended;
    volatile boolean active = true;

    @Override
    public void success(Object event) {
      if (active && !ended) events.add(event);
    }

    @Override
    public void error(String code, String message, Object details) {
      if (active && !ended) errors.add(code + ": " + message);
    }

    @Override
    public void endOfStream() {
      ended = true;
    }
  }
}
