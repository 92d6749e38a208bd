package app.common;

import app.model.ProviderData;

import com.flurry.sdk.w2_2;

/**
 * 特征提供者
 * Type 1 is named "OriginAttributeProvider", any other type "ConsentProvider".
 */
public final class AttributeProvider extends w2_2<ProviderData> {

  public AttributeProvider(int dataProviderType) {
    // Type 1 is named "OriginAttributeProvider". Every other value, including 0 and negatives, is
    // named "ConsentProvider".
    super(dataProviderType != 1 ? "ConsentProvider" : "OriginAttributeProvider");
  }
}
