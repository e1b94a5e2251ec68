// Stand-in for Brigadier in this project (com.mojang:brigadier is not served here): the context a command runs in.
package com.mojang.brigadier.context;

public class CommandContext<S> {
    private final S source;

    public CommandContext(S source) { this.source = source; }

    public S getSource() { return source; }
}
