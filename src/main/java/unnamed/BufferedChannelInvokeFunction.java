package unnamed;

import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.channels.BufferedChannel;

public final class BufferedChannelInvokeFunction implements Function3{
    public final BufferedChannel channel;

    public BufferedChannelInvokeFunction(
            BufferedChannel channel
    ){
        this.channel = channel;
    }

    @Override
    public Object invoke(
            Object select,
            Object argument,
            Object value
    )
    {
        // Only null is accepted; any other value makes NullCheck throw ClassCastException before
        // the channel is used.
        NullCheck.requireNull(select);
        return BufferedChannel.new_(channel, null, argument, value);
    }
}
