// Stand-in for the host's extension API: an incoming message.
package sygr.pots.extensions;

public class Message {
	private final String content;

	public Message( String content) {
		this.content = content;
	}
	public String getContent() {
		return content;
	}
}
