package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;
import kotlinx.coroutines.selects.SelectInstance;

public final class BufferedChannelSelectFunction implements Function3{
    public final BufferedChannel channel;
    public final Object receiver;

    public BufferedChannelSelectFunction(
            Object receiver,
            BufferedChannel channel,
            SelectInstance select
    )
    {
        this.receiver = receiver;
        this.channel = channel;
    }

    @Override
    public Object invoke(
            Object cause,
            Object value,
            Object context
    )
    {
        // The casts throw ClassCastException if cause is not a Throwable or context is not a
        // CoroutineContext; null passes both casts.
        return BufferedChannel.for_(receiver, channel, null, (Throwable) cause, value, (CoroutineContext) context);
    }
}
