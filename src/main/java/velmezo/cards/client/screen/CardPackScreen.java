/*
 * Client screen that animates opening one card pack of a rarity given by its caller. It builds a
 * strip of 21 card items, with the reward last, and steps through them once every 5 ticks while
 * playing rising clicks. It then shows the reward enlarged with a pulsing glow and mouse parallax,
 * and closes itself after a short countdown. The flags finished, gaveItem and statsRecorded tie
 * tick, onClose and the render methods together. The reward and the pack-opened notice go out
 * through FemboycardsClient, and closing early through onClose still sends the reward.
 */
package velmezo.cards.client.screen;

import velmezo.cards.card.CardRarity;
import velmezo.cards.client.FemboycardsClient;
import velmezo.cards.item.CardItem;
import velmezo.cards.item.ModItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class CardPackScreen extends Screen {
    /**
     * Used both to pick the reward and in the pack-opened notice sent by recordStats.
     */
    private final CardRarity targetRarity;
    /**
     * Holds 20 filler entries and then the reward at index 20. Because the index advances to
     * rollTicks / 5, the reward reaches the centre slot exactly when rollTicks reaches
     * maxRollTicks.
     */
    private final List<Item> rollingCards = new ArrayList<>();
    private Item finalCard;
    private int rollTicks = 0;
    /**
     * 100 ticks means 20 steps of 5 ticks, which matches the 20 filler entries.
     */
    private int maxRollTicks = 100;
    private int currentCardIndex = 0;
    private boolean finished = false;
    /**
     * Guards the reward send in both tick and onClose, and tells onClose whether the reward still
     * has to go out.
     */
    private boolean gaveItem = false;
    private boolean statsRecorded = false;
    private int finishTimer = 0;
    /**
     * Counted in ticks after finish(); at 20 ticks per second this is about two seconds.
     */
    private static final int AUTO_CLOSE_TICKS = 40;

    /**
     * Pixel offsets of the final card. They ease toward targets that mouseMoved sets within about
     * ±15 px.
     */
    private float parallaxX = 0;
    private float parallaxY = 0;
    private float targetParallaxX = 0;
    private float targetParallaxY = 0;
    private float cardScale = 0;
    private float targetCardScale = 1.0f;

    private final Random random = new Random();

    public CardPackScreen(CardRarity rarity) {
        super(Component.literal("Opening Pack..."));
        this.targetRarity = rarity;
    }

    @Override
    protected void init() {
        super.init();
        // The strip and the reward are chosen here, before the first tick or render reads them.
        generateRollingCards();
        playSound(SoundEvents.CHEST_OPEN, 1.0f, 1.0f);
    }

    /**
     * Takes Object because a SoundEvents constant may be a Holder<SoundEvent> or a plain
     * SoundEvent, and a holder is unwrapped first. forUI takes pitch before volume, so the
     * arguments are passed swapped relative to this method's parameters.
     */
    private void playSound(Object sound, float volume, float pitch) {
        SoundEvent soundEvent;
        if (sound instanceof Holder<?> holder) {
            soundEvent = (SoundEvent) holder.value();
        } else {
            soundEvent = (SoundEvent) sound;
        }
        Minecraft.getInstance().getSoundManager().play(
                SimpleSoundInstance.forUI(soundEvent, pitch, volume)
        );
    }

    private void generateRollingCards() {
        rollingCards.clear();

        for (int i = 0; i < 20; i++) {
            rollingCards.add(getRandomCardForRoll(i));
        }

        // If no card of the target rarity is returned, VELMEZO1 is used so that the reward is
        // never null.
        finalCard = ModItems.getRandomCard(targetRarity);
        if (finalCard == null) {
            finalCard = ModItems.VELMEZO1;
        }
        rollingCards.add(finalCard);
    }

    // Later slots are increasingly likely to show cards of the target rarity
    private Item getRandomCardForRoll(int index) {
        // The chance of a target-rarity card is progress * 0.7. It is 0 at index 0, 0.35 at index
        // 10 and 0.665 at index 19.
        double progress = index / 20.0;
        if (random.nextDouble() < progress * 0.7) {
            CardItem card = ModItems.getRandomCard(targetRarity);
            return card != null ? card : ModItems.getRandomCard();
        }

        CardItem card = ModItems.getRandomCard();
        return card != null ? card : ModItems.VELMEZO1;
    }

    @Override
    public void tick() {
        super.tick();

        // Each tick moves 10% of the remaining distance, so the card drifts smoothly instead of
        // jumping to the mouse.
        parallaxX += (targetParallaxX - parallaxX) * 0.1f;
        parallaxY += (targetParallaxY - parallaxY) * 0.1f;

        if (finished) {
            cardScale += (targetCardScale - cardScale) * 0.15f;

            finishTimer++;

            // Runs on the first finished tick. This is the same tick that sends the reward below,
            // so both go out together.
            if (!statsRecorded && minecraft.player != null) {
                recordStats();
                statsRecorded = true;
            }

            // On the closing tick this returns before the send below, and onClose sends the reward
            // itself if gaveItem is still false.
            if (finishTimer >= AUTO_CLOSE_TICKS) {
                this.onClose();
                return;
            }

            if (!gaveItem && minecraft.player != null) {
                FemboycardsClient.sendCardResult(finalCard);
                gaveItem = true;
            }
            return;
        }

        rollTicks++;

        // For example, rollTicks 35 gives index 7, and rollTicks 100 gives index 20, which is the
        // reward.
        if (rollTicks % 5 == 0) {
            currentCardIndex = rollTicks / 5;
            // Clicks stop once rollTicks reaches 80, so the last four steps are silent. The pitch
            // rises from 1.025 at tick 5 to 1.375 at tick 75.
            if (rollTicks < maxRollTicks - 20) {
                float pitch = 1.0f + (rollTicks / 200f);
                playSound(SoundEvents.UI_BUTTON_CLICK, 0.5f, pitch);
            }
        }

        if (rollTicks >= maxRollTicks) {
            finish();
        }
    }

    @Override
    public void onClose() {
        // Covers closing with Escape or any close before tick has sent the reward. The player
        // still receives it, and the pack-opened notice is sent here too.
        if (!gaveItem) {
            recordStats();
            FemboycardsClient.sendCardResult(finalCard);
            gaveItem = true;
        }
        super.onClose();
    }

    private void recordStats() {
        FemboycardsClient.sendPackOpened(targetRarity);
    }

    private void finish() {
        finished = true;
        // The card starts at 30% size and tick grows it 15% of the way toward 1.0 each tick, so it
        // pops outward.
        cardScale = 0.3f;
        playRewardSound();
    }

    private void playRewardSound() {
        // Anything that is not a CardItem falls back to the COMMON sound.
        CardRarity rarity = finalCard instanceof CardItem cardItem ?
                cardItem.getCardRarity() : CardRarity.COMMON;

        switch (rarity) {
            case LEGENDARY:
                playSound(SoundEvents.UI_TOAST_CHALLENGE_COMPLETE, 1.0f, 1.0f);
                playSound(SoundEvents.FIREWORK_ROCKET_LARGE_BLAST, 0.8f, 1.0f);
                break;
            case EPIC:
                playSound(SoundEvents.PLAYER_LEVELUP, 1.0f, 1.2f);
                playSound(SoundEvents.FIREWORK_ROCKET_BLAST, 0.6f, 1.0f);
                break;
            case RARE:
                playSound(SoundEvents.NOTE_BLOCK_CHIME, 1.0f, 1.5f);
                playSound(SoundEvents.EXPERIENCE_ORB_PICKUP, 0.8f, 0.8f);
                break;
            case COMMON:
                playSound(SoundEvents.EXPERIENCE_ORB_PICKUP, 0.6f, 1.0f);
                break;
        }
    }

    @Override
    public void mouseMoved(double mouseX, double mouseY) {
        super.mouseMoved(mouseX, mouseY);

        float centerX = this.width / 2f;
        float centerY = this.height / 2f;

        // The offset from the centre is scaled to about -1..1 of the half-width or half-height and
        // then to ±15 px. For example, a mouse at the right edge gives 15.
        targetParallaxX = (float)((mouseX - centerX) / centerX) * 15f;
        targetParallaxY = (float)((mouseY - centerY) / centerY) * 15f;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor g, int mouseX, int mouseY, float partialTick) {
        super.extractRenderState(g, mouseX, mouseY, partialTick);

        int centerX = this.width / 2;
        int centerY = this.height / 2;

        // Drawn after super, so the gradient covers whatever the base screen drew.
        renderCustomBackground(g);

        if (!finished) {
            renderRollingCards(g, centerX, centerY);
        } else {
            renderFinalCardWithParallax(g, centerX, centerY);
        }

        Component titleComponent = Component.literal("Opening Pack...");
        int titleWidth = this.font.width(titleComponent);
        g.text(this.font, titleComponent.getString(),
                centerX - titleWidth / 2, 30, 0xFFFFFFFF, true);

        if (finished) {
            Component cardName = finalCard.getDefaultInstance().getHoverName();
            // The colour is RGB only, so 0xFF000000 is ORed in below to make the text opaque.
            int color = finalCard instanceof CardItem cardItem ? cardItem.getCardRarity().getColor() : 0xFFFFFF;

            String cardText = "\u2726 " + cardName.getString() + " \u2726";
            int cardTextWidth = this.font.width(cardText);
            g.text(this.font, cardText,
                    centerX - cardTextWidth / 2,
                    this.height - 60, 0xFF000000 | color, true);

            // Integer division gives 3 at finishTimer 0, 2 for timer values 1–20 and 1 for timer
            // values 21–39.
            int secondsLeft = (AUTO_CLOSE_TICKS - finishTimer) / 20 + 1;
            String timerText = "Closing in " + secondsLeft + "...";
            int timerWidth = this.font.width(timerText);
            g.text(this.font, timerText,
                    centerX - timerWidth / 2,
                    this.height - 35, 0xFFAAAAAA, true);
        }
    }

    private void renderCustomBackground(GuiGraphicsExtractor g) {
        for (int i = 0; i < this.height; i++) {
            // Alpha drops from 230 at the top row to about 111 at the bottom row. Each row is
            // filled black with that alpha.
            int alpha = 230 - (i * 120 / this.height);
            int color = alpha << 24;
            g.fill(0, i, this.width, i + 1, color);
        }
    }

    private void renderRollingCards(GuiGraphicsExtractor g, int centerX, int centerY) {
        int slotSize = 64;
        int spacing = 10;
        int visibleSlots = 7;
        // Each slot takes 74 px, so the 7 slots span 518 px and start 259 px left of the centre.
        int startX = centerX - (visibleSlots * (slotSize + spacing)) / 2;

        for (int i = 0; i < visibleSlots; i++) {
            // The middle slot (i = 3) shows currentCardIndex. Early in the roll the left slots get
            // negative indices and stay empty.
            int cardIndex = currentCardIndex + i - visibleSlots / 2;

            if (cardIndex < 0 || cardIndex >= rollingCards.size()) continue;

            Item card = rollingCards.get(cardIndex);
            int x = startX + i * (slotSize + spacing);
            int y = centerY - slotSize / 2;

            boolean isCenter = (i == visibleSlots / 2);
            // The centre slot is 80 px but keeps the same x and y, so it grows right and down into
            // its neighbour's gap.
            int size = isCenter ? slotSize + 16 : slotSize;

            int borderColor = 0xFFFFFFFF;
            if (card instanceof CardItem cardItem) {
                borderColor = cardItem.getCardRarity().getColor() | 0xFF000000;
            }

            // The shadow, border and black face are drawn in this order so that each covers the
            // last. The border shows as a 2 px frame.
            g.fill(x + 4, y + 4, x + size + 4, y + size + 4, 0x44000000);
            g.fill(x - 2, y - 2, x + size + 2, y + size + 2, borderColor);
            g.fill(x, y, x + size, y + size, 0xFF000000);

            // An item icon is 16 px, so it is offset by half the remaining space to sit centred in
            // the slot.
            g.item(new ItemStack(card), x + (size - 16) / 2, y + (size - 16) / 2);
        }

        // Swings ±3 px over about 0.63 s, driven by wall-clock time rather than ticks.
        float bounce = (float) Math.sin(System.currentTimeMillis() / 100.0) * 3f;
        String arrow = "\u25bc";
        int arrowWidth = this.font.width(arrow);
        g.text(this.font, arrow,
                centerX - arrowWidth / 2,
                centerY + 55 + (int)bounce, 0xFFFFFF00, true);
    }

    private void renderFinalCardWithParallax(GuiGraphicsExtractor g, int centerX, int centerY) {
        int parallaxCenterX = centerX + (int)parallaxX;
        int parallaxCenterY = centerY + (int)parallaxY;

        int baseSize = 128;
        // At the initial scale 0.3 the card is 38 px. It approaches 128 px as cardScale eases
        // toward 1.
        int size = (int)(baseSize * cardScale);
        int x = parallaxCenterX - size / 2;
        int y = parallaxCenterY - size / 2;

        int glowColor = 0xFFFFFF;
        if (finalCard instanceof CardItem cardItem) {
            glowColor = cardItem.getCardRarity().getColor();
        }

        float pulse = (float) Math.sin(System.currentTimeMillis() / 200.0) * 0.3f + 0.7f;

        // Layers go from the widest and faintest (i = 12, alpha 24 * pulse) to the narrowest (i =
        // 1, alpha 112 * pulse). Inner layers are drawn on top, so the glow brightens toward the
        // card. pulse stays between 0.4 and 1.0.
        for (int i = 12; i > 0; i--) {
            int alpha = (int)(pulse * (120 - i * 8));
            int color = (alpha << 24) | (glowColor & 0xFFFFFF);
            int offset = (int)(i * 4 * pulse);
            g.fill(x - offset, y - offset, x + size + offset, y + size + offset, color);
        }

        int borderWidth = 6;
        g.fill(x - borderWidth, y - borderWidth, x + size + borderWidth, y + size + borderWidth, 0xFFFFFFFF);

        g.fill(x, y, x + size, y + size, 0xFF1A1A2E);
        g.fill(x + 4, y + 4, x + size - 4, y + size - 4, 0xFF16213E);

        ItemStack stack = new ItemStack(finalCard);
        int itemSize = 64;
        int itemX = x + (size - itemSize) / 2;
        int itemY = y + (size - itemSize) / 2;

        // A 4×4 grid of 16 px icons fills a 64 px square centred on the card.
        for (int dx = 0; dx < 4; dx++) {
            for (int dy = 0; dy < 4; dy++) {
                g.item(stack, itemX + dx * 16, itemY + dy * 16);
            }
        }

        // A 4 px spark appears on about 40% of frames. nextInt needs size > 0, which holds because
        // size is at least 38 once finished.
        if (random.nextFloat() < 0.4f) {
            int px = x + random.nextInt(size);
            int py = y + random.nextInt(size);
            int particleColor = glowColor | 0xFF000000;
            g.fill(px, py, px + 4, py + 4, particleColor);
        }
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
