/*
 * Mutable builder for WireMessage. mergeFrom copies each field the source marks present, merges
 * nested messages recursively and appends list items. buildPartial snapshots the builder into a
 * new message. In the builder's own bitField0, bit 1 means the items list is a private mutable
 * copy, and bits 2 through 8192 mark the thirteen other fields, each one position above the
 * matching presence bit in the message. buildPartial shifts these bits back down and freezes the
 * list, so build and merge round-trip presence.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class MessageBuilder2 extends ExtendableMessageBuilder implements WireMessageView {
	// Bit set of the fields that have been set on this builder.
	public int bitField0;
	public List items;
	public boolean enabled;
	public int count;
	public WireMessage nestedValue;
	public WireMessage fallback;
	public WireMessage extra;
	public int durationMs;
	public int maxSize;
	public int retries;
	public int depth;
	public int priority;
	public int timeoutMs;
	public int rank;
	public int rankOrder;

	public final MessageBuilder2 mergeFrom(WireMessage message) {
		WireMessage defaultInstance = WireMessage.DEFAULT_INSTANCE;
		// Merging the default instance changes nothing.
		if (message == defaultInstance) {
			return this;
		} else {
			WireMessage current;
			if (!message.items.isEmpty()) {
				// An empty builder list simply shares the source's list and clears bit 1, so the
				// next append must copy first.
				if (this.items.isEmpty()) {
					this.items = message.items;
					this.bitField0 &= -2;
				} else {
					// Copy-on-write: the list is copied into an ArrayList once, and bit 1 records
					// that the builder now owns it.
					if ((this.bitField0 & 1) != 1) {
						this.items = new ArrayList(this.items);
						this.bitField0 |= 1;
					}

					this.items.addAll(message.items);
				}
			}

			// Each scalar is copied only when its message presence bit is set; for example message
			// bit 1 sets builder bit 2 and enabled.
			if ((message.bitField0 & 1) == 1) {
				boolean flag = message.flag;
				this.bitField0 |= 2;
				this.enabled = flag;
			}

			if ((message.bitField0 & 2) == 2) {
				int secondValue = message.secondValue;
				this.bitField0 |= 4;
				this.count = secondValue;
			}

			if ((message.bitField0 & 4) == 4) {
				current = message.firstNested;
				// A nested field already set to a non-default value is merged field by field
				// through a temporary builder. Otherwise the source's nested message replaces it.
				// The same pattern repeats for fallback and extra.
				if ((this.bitField0 & 8) == 8 && (current = this.nestedValue) != defaultInstance) {
					MessageBuilder2 nestedBuilder = WireMessage.newBuilder(current);
					nestedBuilder.mergeFrom(message.firstNested);
					this.nestedValue = nestedBuilder.buildPartial();
				} else {
					this.nestedValue = message.firstNested;
				}

				this.bitField0 |= 8;
			}

			if ((message.bitField0 & 8) == 8) {
				int fourthValue = message.fourthValue;
				this.bitField0 |= 16;
				this.durationMs = fourthValue;
			}

			// fifthValue's presence is read through hasFifthValue, not a direct bit test, and
			// lands in builder bit 32.
			if (message.hasFifthValue()) {
				int fifthValue = message.fifthValue;
				this.bitField0 |= 32;
				this.retries = fifthValue;
			}

			if ((message.bitField0 & 32) == 32) {
				int seventhValue = message.seventhValue;
				this.bitField0 |= 64;
				this.priority = seventhValue;
			}

			if ((message.bitField0 & 64) == 64) {
				int eighthValue = message.eighthValue;
				this.bitField0 |= 128;
				this.timeoutMs = eighthValue;
			}

			if ((message.bitField0 & 128) == 128) {
				int sixthValue = message.sixthValue;
				this.bitField0 |= 256;
				this.maxSize = sixthValue;
			}

			if ((message.bitField0 & 256) == 256) {
				current = message.secondNested;
				if ((this.bitField0 & 512) == 512 && (current = this.fallback) != defaultInstance) {
					MessageBuilder2 fallbackBuilder = WireMessage.newBuilder(current);
					fallbackBuilder.mergeFrom(message.secondNested);
					this.fallback = fallbackBuilder.buildPartial();
				} else {
					this.fallback = message.secondNested;
				}

				this.bitField0 |= 512;
			}

			if ((message.bitField0 & 512) == 512) {
				int ninthValue = message.ninthValue;
				this.bitField0 |= 1024;
				this.depth = ninthValue;
			}

			if ((message.bitField0 & 1024) == 1024) {
				current = message.thirdNested;
				if ((this.bitField0 & 2048) == 2048 && (current = this.extra) != defaultInstance) {
					MessageBuilder2 extraBuilder = WireMessage.newBuilder(current);
					extraBuilder.mergeFrom(message.thirdNested);
					this.extra = extraBuilder.buildPartial();
				} else {
					this.extra = message.thirdNested;
				}

				this.bitField0 |= 2048;
			}

			if ((message.bitField0 & 2048) == 2048) {
				int nested = message.nestedValue;
				this.bitField0 |= 4096;
				this.rank = nested;
			}

			if ((message.bitField0 & 4096) == 4096) {
				int firstValue = message.firstValue;
				this.bitField0 |= 8192;
				this.rankOrder = firstValue;
			}

			// Extensions and unknown fields are merged last; the source's unknown fields are
			// appended after this builder's.
			this.mergeExtensionFields(message);
			this.unknownFields = this.unknownFields.concat(message.unknownFields);
			return this;
		}
	}

	/**
	 * Starts with an immutable empty list and the default instance in each nested slot, so the
	 * DEFAULT_INSTANCE checks in mergeFrom treat them as unset.
	 */
	public static MessageBuilder2 newBuilder() {
		MessageBuilder2 builder = new MessageBuilder2();
		builder.items = Collections.emptyList();
		WireMessage defaultInstance = WireMessage.DEFAULT_INSTANCE;
		builder.nestedValue = defaultInstance;
		builder.fallback = defaultInstance;
		builder.extra = defaultInstance;
		return builder;
	}

	@Override
	public final ParsedMessage build() {
		// Unlike buildPartial, this throws IncompleteMessageException when the result reports
		// itself not initialized.
		WireMessage wireMessage = this.buildPartial();
		if (wireMessage.isInitialized()) {
			return wireMessage;
		} else {
			throw new IncompleteMessageException();
		}
	}

	@Override
	public final Object clone() {
		// Copies by snapshotting this builder into a fresh one; as a side effect, buildPartial
		// freezes this builder's list.
		MessageBuilder2 builder = newBuilder();
		builder.mergeFrom(this.buildPartial());
		return builder;
	}

	@Override
	public final ParsedMessage.Builder mergeFrom(MessageInput input, EntryIndex index) throws MessageParseException {
		WireMessage partial = null;

		try {
			try {
				if (false) {
					throw (MessageParseException) null;
				}
				WireMessage.PARSER.getClass();
				// The whole input is parsed into a new message and only then merged. On a parse
				// error, the partially parsed message carried by the exception is merged before
				// the error is rethrown.
				WireMessage parsed = new WireMessage(input, index);
				this.mergeFrom(parsed);
				return this;
			} catch (MessageParseException e) {
				// Keep whatever was parsed before the failure.
				partial = (WireMessage)e.partialMessage;
				throw e;
			}
		} catch (Throwable e) {
			if (partial != null) {
				this.mergeFrom(partial);
			}

			throw e;
		}
	}

	@Override
	public final AbstractMessageBuilder mergeFrom(CallFactory other) {
		return this.mergeFrom((WireMessage)other);
	}

	public final WireMessage buildPartial() {
		WireMessage result = new WireMessage(this);
		int fromBits = this.bitField0;
		// toBits starts with message bit 1 for the flag and is zeroed when builder bit 2 is
		// absent.
		int toBits = 1;
		// An owned mutable list is wrapped unmodifiable and bit 1 cleared, so builder and message
		// share it and the next append copies again.
		if ((fromBits & 1) == 1) {
			this.items = Collections.unmodifiableList(this.items);
			this.bitField0 &= -2;
		}

		// Values are copied whether or not they are present; only the returned bitField0 records
		// presence.
		result.items = this.items;
		if ((fromBits & 2) != 2) {
			toBits = 0;
		}

		result.flag = this.enabled;
		int bits = toBits;
		if ((fromBits & 4) == 4) {
			bits = toBits | 2;
		}

		result.secondValue = this.count;
		toBits = bits;
		if ((fromBits & 8) == 8) {
			toBits = bits | 4;
		}

		result.firstNested = this.nestedValue;
		bits = toBits;
		if ((fromBits & 16) == 16) {
			bits = toBits | 8;
		}

		result.fourthValue = this.durationMs;
		toBits = bits;
		if ((fromBits & 32) == 32) {
			toBits = bits | 16;
		}

		result.fifthValue = this.retries;
		bits = toBits;
		if ((fromBits & 64) == 64) {
			bits = toBits | 32;
		}

		result.seventhValue = this.priority;
		toBits = bits;
		if ((fromBits & 128) == 128) {
			toBits = bits | 64;
		}

		result.eighthValue = this.timeoutMs;
		bits = toBits;
		if ((fromBits & 256) == 256) {
			bits = toBits | 128;
		}

		result.sixthValue = this.maxSize;
		toBits = bits;
		if ((fromBits & 512) == 512) {
			toBits = bits | 256;
		}

		result.secondNested = this.fallback;
		bits = toBits;
		if ((fromBits & 1024) == 1024) {
			bits = toBits | 512;
		}

		result.ninthValue = this.depth;
		toBits = bits;
		if ((fromBits & 2048) == 2048) {
			toBits = bits | 1024;
		}

		result.thirdNested = this.extra;
		bits = toBits;
		if ((fromBits & 4096) == 4096) {
			bits = toBits | 2048;
		}

		result.nestedValue = this.rank;
		toBits = bits;
		if ((fromBits & 8192) == 8192) {
			toBits = bits | 4096;
		}

		result.firstValue = this.rankOrder;
		// For example, builder bits 2|8 = 10 become message bits 1|4 = 5.
		result.bitField0 = toBits;
		return result;
	}

}
