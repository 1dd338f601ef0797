/*
 * Defines the golem's keyframe clips as constants, and EvilStoneGolemModel.setupAnim samples each
 * one against a matching AnimationState on the entity. Channels find their parts by name, so body,
 * head, right_arm and left_arm must stay equal to the child names the model creates. Rotations are
 * given in degrees through degreeVec and offsets through posVec, with times in seconds and every
 * keyframe interpolated linearly. The model resets its parts before sampling, so each value is
 * added onto the part's rest pose and is not an absolute angle. WALK, RUN and CRAWL loop, while
 * ATTACK, IDLE and HEAR_NO_EVIL play once.
 */
package neoforge.io.github.jason13official.evil_stone_golem.impl.client.animation;

import net.minecraft.client.animation.AnimationChannel;
import net.minecraft.client.animation.AnimationDefinition;
import net.minecraft.client.animation.Keyframe;
import net.minecraft.client.animation.KeyframeAnimations;

/**
 * Holds no state. Each constant is built once when the class loads and is shared by every model
 * that samples it, so editing a clip changes every golem at once.
 */
public class EvilStoneGolemAnimations {
    /**
     * One-second strike with keyframes at 0, 0.15, 0.35, 0.55 and 1. The arms swing on x from 0 up
     * to -110 and then down to 50, so the fastest motion is a 160-degree sweep in 0.2 seconds; at
     * 0.25 seconds the right arm sits halfway, at -30. Body x follows the same shape at a smaller
     * size, going to -10 and then 15. The arms differ only in the sign of z, which goes from ±10
     * to ±5. Every channel ends at zero, so once the clip has run past one second the sampled pose
     * is the rest pose.
     */
    public static final AnimationDefinition ATTACK = AnimationDefinition.Builder.withLength(1f)
            .addAnimation("body", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.15f,KeyframeAnimations.degreeVec(-10,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.35f,KeyframeAnimations.degreeVec(15,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.55f,KeyframeAnimations.degreeVec(5,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(0,0,10),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.15f,KeyframeAnimations.degreeVec(-110,0,10),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.35f,KeyframeAnimations.degreeVec(50,0,10),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.55f,KeyframeAnimations.degreeVec(20,0,5),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(0,0,-10),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.15f,KeyframeAnimations.degreeVec(-110,0,-10),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.35f,KeyframeAnimations.degreeVec(50,0,-10),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.55f,KeyframeAnimations.degreeVec(20,0,-5),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .build();

    /**
     * Length 0 with a single keyframe at time 0, so this is a fixed pose rather than motion. It
     * adds looping, which the one-shot clips ATTACK, HEAR_NO_EVIL and IDLE do not. The 5.5
     * offsets are static tilts; the arms differ only in the sign of their first component.
     */
    public static final AnimationDefinition WALK = AnimationDefinition.Builder.withLength(0.0f).looping()
            .addAnimation("body", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(5.5f,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(0,5.5f,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(5.5f,5.5f,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(-5.5f,5.5f,0),AnimationChannel.Interpolations.LINEAR)}))
            .build();

    /**
     * Loop of 0.4 seconds. Body holds a constant 15-degree forward x tilt, because both of its
     * keyframes are equal. The arms move in opposite phase: right goes -30, 45, -30 while left
     * goes 45, -30, 45. Each arm therefore sweeps 75 degrees per 0.2-second half, and the two
     * cross at 7.5 degrees at 0.1 and 0.3 seconds. The first and last keyframes match, so the loop
     * wraps without a jump. Changing the period means moving the 0.2 and 0.4 keyframes together
     * with withLength.
     */
    public static final AnimationDefinition RUN = AnimationDefinition.Builder.withLength(0.4f).looping()
            .addAnimation("body", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(15,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.4f,KeyframeAnimations.degreeVec(15,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(-30,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.2f,KeyframeAnimations.degreeVec(45,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.4f,KeyframeAnimations.degreeVec(-30,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(45,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.2f,KeyframeAnimations.degreeVec(-30,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.4f,KeyframeAnimations.degreeVec(45,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .build();

    /**
     * Static pose built like WALK, with each part given two channels. The degreeVec channel
     * holds the tilt, and body's 50 makes the crawl lean. The posVec channel holds the
     * offset. The same part name appears twice, once per first-argument target, and both channels
     * apply. All four parts share the -20 second component, so they stay attached to each other;
     * changing it on one part alone would split the model.
     */
    public static final AnimationDefinition CRAWL = AnimationDefinition.Builder.withLength(0f).looping()
            .addAnimation("body", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(50,5.5f,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("body", new AnimationChannel(AnimationChannel.Targets.POSITION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.posVec(0,-20,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(0,5.5f,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.POSITION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.posVec(0,-20,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(5.5f,5.5f,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.POSITION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.posVec(0,-20,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(-5.5f,5.5f,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.POSITION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.posVec(0,-20,0),AnimationChannel.Interpolations.LINEAR)}))
            .build();

    /**
     * Four-second one-shot in three phases: 0 to 1 raise, 1 to 3 hold, 3 to 4 return to (0,0,0).
     * Body and head reach -30 by 0.5, half a second ahead of the arms. The arms reach -180, which
     * brings them up over the head, with z at ±10. Their posVec channels move them by -18 on
     * the second axis only during the hold. The translation channels for body and head hold only
     * zeros. The head's translation has keyframes at 1 and 3 only.
     */
    public static final AnimationDefinition HEAR_NO_EVIL = AnimationDefinition.Builder.withLength(4.0f)
            .addAnimation("body", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5f,KeyframeAnimations.degreeVec(-30,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1f,KeyframeAnimations.degreeVec(-30,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(3f,KeyframeAnimations.degreeVec(-30,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(4f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("body", new AnimationChannel(AnimationChannel.Targets.POSITION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(3f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(4f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5f,KeyframeAnimations.degreeVec(-30,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1f,KeyframeAnimations.degreeVec(-30,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(3f,KeyframeAnimations.degreeVec(-30,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(4f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.POSITION,new Keyframe[]{
                    new Keyframe(1f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(3f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1f,KeyframeAnimations.degreeVec(-180,0,10),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(3f,KeyframeAnimations.degreeVec(-180,0,10),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(4f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("right_arm", new AnimationChannel(AnimationChannel.Targets.POSITION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1f,KeyframeAnimations.posVec(0,-18,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(3f,KeyframeAnimations.posVec(0,-18,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(4f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1f,KeyframeAnimations.degreeVec(-180,0,-10),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(3f,KeyframeAnimations.degreeVec(-180,0,-10),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(4f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("left_arm", new AnimationChannel(AnimationChannel.Targets.POSITION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1f,KeyframeAnimations.posVec(0,-18,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(3f,KeyframeAnimations.posVec(0,-18,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(4f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .build();

    /**
     * One-second clip that does not loop by itself. Body and head share an identical position
     * channel that dips by -1 at 0.25 and at 0.75, so they bob together twice per pass; at 0.125
     * seconds the dip is -0.5. The head also nods on x, reaching -5 at the first dip and 5 at the
     * second. Body rotation is zero at every keyframe and adds nothing. All channels end at zero,
     * so after one second the sampled pose is the rest pose.
     */
    public static final AnimationDefinition IDLE = AnimationDefinition.Builder.withLength(1.0f)
            .addAnimation("body", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.25f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.75f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("body", new AnimationChannel(AnimationChannel.Targets.POSITION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.25f,KeyframeAnimations.posVec(0,-1,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.75f,KeyframeAnimations.posVec(0,-1,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.ROTATION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.25f,KeyframeAnimations.degreeVec(-5,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.75f,KeyframeAnimations.degreeVec(5,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1f,KeyframeAnimations.degreeVec(0,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .addAnimation("head", new AnimationChannel(AnimationChannel.Targets.POSITION,new Keyframe[]{
                    new Keyframe(0f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.25f,KeyframeAnimations.posVec(0,-1,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.5f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(0.75f,KeyframeAnimations.posVec(0,-1,0),AnimationChannel.Interpolations.LINEAR),
                    new Keyframe(1f,KeyframeAnimations.posVec(0,0,0),AnimationChannel.Interpolations.LINEAR)}))
            .build();
}
