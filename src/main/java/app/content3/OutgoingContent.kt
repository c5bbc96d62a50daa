package app.content3

import io.ktor.http.ContentType
import io.ktor.http.Headers as HeaderMap
import io.ktor.http.HttpStatusCode as StatusCode
import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.ByteWriteChannel

/**
 * Определяет контекст ответа
 */
public sealed class OutgoingContent {

    /**
     * Код http ответа
     */
    public open val status: StatusCode? = null

    /**
     * Длинна контента
     */
    public open val contentLength: Long? = null

    /**
     * Тип контента
     */
    public open val contentType: ContentType? = null

    /**
     * Заголовки ответа
     */
    public open val headers: HeaderMap = HeaderMap.Empty

    /**
     * Контент с массивом байт
     */
    public abstract class BytesContent : OutgoingContent() {
        /**
         * Данные ответа
         */
        public abstract val bytes: ByteArray
    }

    /**
     * Пустой контент
     */
    public abstract class EmptyBody : OutgoingContent()

    /**
     * Контент с каналом для чтения данных
     */
    public abstract class ChannelContent : OutgoingContent() {
        /**
         * Канал для чтения данных
         */
        public abstract val channel: ByteReadChannel
    }

    /**
     * контект с методом записи в канал данных
     */
    public abstract class StreamContent : OutgoingContent() {
        /**
         * Метод записи в канал
         * @param channel Канал для записи данных
         */
        public abstract suspend fun writeTo(channel: ByteWriteChannel)
    }
}
