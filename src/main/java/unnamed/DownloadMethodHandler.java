/*
 * Answers method-channel calls for public resource downloads, with one of two behaviors chosen by
 * the selector given at construction. Selector 0 validates each call and checks that the arguments
 * are a Map with exactly the keys its method needs. It then dispatches to the plugin or to static
 * DownloadServiceHelper operations, and turns every outcome into a success, error or
 * notImplemented reply. Any other selector serves one query that reads and clears the plugin's
 * notification-opened flag.
 */
package unnamed;

import com.peldetia.im_app.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DownloadMethodHandler implements MethodCallHandler {

	public final int selector;
	public final PublicResourceDownloader plugin;

		public DownloadMethodHandler(PublicResourceDownloader plugin, int selector) {
				this.selector = selector;
				this.plugin =  plugin;
			}

	@Override
	public final void onMethodCall(MethodCall call, MethodResult methodResultHandle) {
							switch (selector) {
							case 0: {
								String method = call.method;
								Object arguments = call.arguments;
								try {
									MainActivity activity = plugin.activity;
									ResourceKind storage = plugin.kind;
									// While isAccessAllowed() reports true, every method except
									// stop is refused with dataReset before its arguments are
									// read, so a stop still goes through.
									if (activity.isAccessAllowed() && !StringFunctions.areEqual(method, "stop")) {
										((MethodChannelResult) methodResultHandle)
												.error("dataReset", "Local application data is being cleared", null);
										return;
									}
									// This check comes before the Map test, so freeSpaceBytes may
									// take any argument shape; with no helper it falls through and
									// ends in notImplemented, or in invalidArguments for non-Map
									// arguments.
									if (StringFunctions.areEqual(method, "freeSpaceBytes") && plugin.helper != null) {
										plugin.helper.queryFreeSpace(arguments, (MethodChannelResult) methodResultHandle);
										return;
									}
									// Null or non-Map arguments throw here and are answered as
									// invalidArguments by the first catch.
									Map map = arguments instanceof Map ? (Map<?, ?>) arguments : null;
									if (map == null) {
										throw new IllegalArgumentException();
									} else {
										ArgPattern hexIdPattern = PublicResourceDownloader.HEX_ID_PATTERN;
										// The run token is parsed once for all methods, and each
										// branch then requires an exact map size, so a map with
										// extra keys counts as invalid arguments.
										String runToken = RunTokens.parseToken(map.get("runToken"));
											if (method != null) {
												switch (method) {
													case "acknowledgeCancellation": {
														// Only runToken is allowed; the reply reports
														// whether the helper managed to persist the
														// acknowledgement.
														if (map.size() != 1) {
															throw new IllegalArgumentException();
														} else {
															LinkedHashMap tasks = DownloadServiceHelper.ACTIVE;
															if (DownloadServiceHelper.acknowledgeCancellation(activity,
																	storage, runToken)) {
																((MethodChannelResult) methodResultHandle)
																		.success(null);
																return;
															} else {
																((MethodChannelResult) methodResultHandle)
																		.error("cancellationPersistenceFailed",
																				"Unable to acknowledge the saved cancellation",
																				null);
																return;
															}
														}
													}
													case "start":
														if (map.size() != 1) {
															throw new IllegalArgumentException();
														} else {
															plugin.handleStartDownload(runToken,
																	(MethodChannelResult) methodResultHandle);
															return;
														}
													case "wasCancelled": {
														if (map.size() != 1) {
															throw new IllegalArgumentException();
														} else {
															LinkedHashMap tasks = DownloadServiceHelper.ACTIVE;
															// Replies with the cancellation state the helper has
															// saved for this token.
															Boolean cancelled = DownloadServiceHelper.isCancelled(activity,
																	storage, runToken);

															((MethodChannelResult) methodResultHandle).success(cancelled);
															return;
														}
													}
													case "stop":
														if (map.size() != 1) {
															throw new IllegalArgumentException();
														} else {
															// Stops with reason stopped and replies success once
															// stopDownload returns.
															plugin.stopDownload(runToken, "stopped");
															((MethodChannelResult) methodResultHandle).success(null);
															return;
														}
													case "update": {
														// Four keys are required: runToken plus the three
														// counters below.
														if (map.size() != 4) {
															throw new IllegalArgumentException();
														} else {
															// The received and total counts both get the storage
															// kind's byteLimit as parseLong's first argument,
															// while the speed gets a fixed 1000000000L instead.
															long receivedBytes = RunTokens.parseLong(storage.byteLimit(), map.get("receivedBytes"));
															long totalBytes = RunTokens.parseLong(storage.byteLimit(), map.get("totalBytes"));
															long bytesPerSecond = RunTokens.parseLong(1000000000L,
																	map.get("bytesPerSecond"));
															// Progress past the total, such as 600 received of
															// 500, is answered as invalidArguments.
															if (receivedBytes > totalBytes) {
																throw new IllegalArgumentException();
															}

															boolean operationSucceeded = false;
															// An update for a token other than the plugin's
															// active resource is not an error and simply replies
															// false; the reply is true only when the token
															// matches and reportProgress accepts the update.
															if (StringFunctions.areEqual(plugin.activeResourceId, runToken)) {
																LinkedHashMap tasks = DownloadServiceHelper.ACTIVE;
																if (DownloadServiceHelper.reportProgress(storage, runToken,
																		receivedBytes, totalBytes, bytesPerSecond)) {
																	operationSucceeded = true;
																}
															}

															((MethodChannelResult) methodResultHandle)
																	.success(operationSucceeded);
															return;
														}
													}
													default:
														break;
												}
											}

											((MethodChannelResult) methodResultHandle).notImplemented();
											return;
									}
								} catch (IllegalArgumentException localException) {
									((MethodChannelResult) methodResultHandle)
											.error("invalidArguments", "Invalid public resource download arguments", null);
									return;
								} catch (RuntimeException localException) {
									((MethodChannelResult) methodResultHandle)
											.error("serviceUnavailable", "Public resource download service is unavailable",
													null);
									return;
								}
							}
							default: {
								String method = call.method;
								// This selector supports only takePendingOpen, and only with null
								// arguments.
								if (!StringFunctions.areEqual(method, "takePendingOpen")) {
											((MethodChannelResult) methodResultHandle).notImplemented();
											return;
											}

								Object arguments = call.arguments;
								if (arguments != null) {
									((MethodChannelResult) methodResultHandle)
											.error("invalidArguments", "Download navigation takes no arguments", null);
									return;
								}
								// Replies with the stored value and then resets it to false, so a
								// second call in a row replies false.
								Boolean openPending = plugin.notificationOpened;
								plugin.notificationOpened = false;
								((MethodChannelResult) methodResultHandle).success(openPending);
							}
							}
		
	}
}
