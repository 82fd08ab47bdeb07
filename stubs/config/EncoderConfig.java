// Stand-in for firebase-encoders' EncoderConfig (Firebase is not served).
package config;

public interface EncoderConfig<T extends EncoderConfig<T>> {
}
