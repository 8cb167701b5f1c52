package unnamed;

/** app.bot_reminder_clock's method handler: getClock answers the device clock. */
public final class ClockChannelHandler implements MethodCallHandler {
  @Override
  public void onMethodCall(MethodCall call, MethodResult result) {
    if ("getClock".equals(call.method)) {
      result.success(BotReminderClockController.snapshot());
    } else {
      result.notImplemented();
    }
  }
}
