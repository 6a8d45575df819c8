/*
 * Callbacks receiving a compression start, the output file on success, or a failure.
 */
package com.common.utils.compression;

import java.io.File;

public interface OnCompressListener {

  void onStart();

  void onSuccess(File file);

  void onError(Throwable e);
}
