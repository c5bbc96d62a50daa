/*
 * Supplies a FilePickerRouter from FileStorageModule.createRouter, which needs no inputs; the
 * factory holds no state, and get asks the module again on each call.
 */
package app.order.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import upload.file.FilePickerRouter;

public final class FilePickerRouterFactory implements Factory<FilePickerRouter> {
  @Override
  public FilePickerRouter get() {
    return newInstance();
  }

  public static FilePickerRouterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FilePickerRouter newInstance() {
    return Preconditions.checkNotNull(FileStorageModule.createRouter());
  }

  /**
   * The JVM initializes this holder only when create first touches it, so every create call
   * returns the one shared factory.
   */
  private static final class InstanceHolder {
    private static final FilePickerRouterFactory INSTANCE = new FilePickerRouterFactory();
  }
}
