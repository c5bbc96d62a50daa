package contactdetails;

import dagger.internal.Factory;

/**
 * Builds a new TextPair on every get(), from the values its providers give at that call.
 */
public final class TextPairFactory implements Factory<TextPair> {
  public TextPairFactory() {
  }

  public static TextPairFactory create() {
    return new TextPairFactory();
  }

  public static TextPair newInstance() {
    return new TextPair();
  }

  @Override
  public TextPair get() {
    return newInstance();
  }
}
