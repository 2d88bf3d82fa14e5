/*
 * Simulates and draws a pooled 2D particle system as a scene node, built from a Manifest by the
 * companion's createEmitter. createEmitter checks the blend factors and creates one Particle per
 * slot, plus vertex and index buffers sized for maxParticles. Each frame, update stores the
 * elapsed time and preDraw uses it: it spawns particles from an accumulator, advances every live
 * particle, writes each survivor's quad into the shared buffers and submits them as one batched
 * draw command. Live particles always sit in slots 0 until particleCount, kept packed by
 * swap-removal. Texture coordinates are written once at creation, and per-frame writes touch only
 * positions and colors.
 */
package com.lanvalix.joystick.core

import android.opengl.Matrix
import android.os.Build
import com.lanvalix.joystick.math.JKVector2
import com.lanvalix.joystick.math.MathUtils
import lib.util.base.gl.GlStats
import core.common.log.Logger
import kotlin.math.max

class ParticleEmitter : Node() {
	var emitterType = 0
	/**
	 * Set only by createEmitter, clamped to 1..1000. It sizes the particle pool and both buffers,
	 * and keeps the largest vertex index (1000 × 4 − 1 = 3999) within a Short.
	 */
	var maxParticles = 0
		private set
	/**
	 * Seconds of emission before preDraw calls stop; -1 means it never stops.
	 */
	var duration = 0f
	var blendFuncSource = 1
	var blendFuncDestination = 770
	private var blendEquation = 32774
	/**
	 * Seconds of emission owed but not yet spent on spawns; preDraw adds deltaTime and subtracts
	 * one emission interval per spawn.
	 */
	var emitAccumulator = 0f
	private var elapsedTime = 0f
	private lateinit var particles: Array<Particle>
	private var particleCount = 0
	/**
	 * Nonzero once stop has run; preDraw then returns before doing anything, so nothing is
	 * advanced or drawn afterwards.
	 */
	private var stopped = 0
	/**
	 * Nine floats per vertex: x, y, z at 0–2, RGBA at 3–6 and u, v at 7–8. There are four vertices
	 * per particle, so particle i starts at i × 36.
	 */
	private lateinit var vertices: FloatArray
	private lateinit var indices: ShortArray
	private lateinit var frame: SpriteFrame
	private var texture: Texture? = null
	private var material: ShaderProgram? = null

	/**
	 * The most recent delta from update, which preDraw reuses; if preDraw runs twice without an
	 * update in between, the same step is applied again.
	 */
	private var deltaTime = 0f
	private var logTimer = 0f

	var tangentialAccel = 0f
	var tangentialAccelVariance = 0f
	/**
	 * Particle.initialize scales this by random factors between -1 and 1 to offset each spawn
	 * position from the emitter origin.
	 */
	val gravity = JKVector2()

	var angle = 0f
	var angleVariance = 0f

	var particleLifespan = 0f
		set(value) {
			// Kept at 0.05 s or more; createEmitter divides maxParticles by this value to get
			// emissionRate.
			field = max(0.05f, value)
		}
	var particleLifespanVariance = 0f
	var positionType = 0
	val position = JKVector2()
	val startColor = Color2.transparent()
	val startColorVariance = Color2.transparent()
	val endColor = Color2.transparent()
	val endColorVariance = Color2.transparent()
	var startParticleSize = 0f
	var startParticleSizeVariance = 0f
	var finishParticleSize = 0f
	var finishParticleSizeVariance = 0f
	var minRadius = 0f
	var minRadiusVariance = 0f
	var maxRadius = 0f
	var maxRadiusVariance = 0f
	var rotatePerSecond = 0f
	var rotatePerSecondVariance = 0f
	var rotationStart = 0f
	var rotationStartVariance = 0f
	var rotationEnd = 0f
	var rotationEndVariance = 0f
	var speed = 0f
	var speedVariance = 0f
	var emissionRate = 0f
		set(value) {
			// Kept above zero, so preDraw's 1f / emissionRate never divides by zero.
			field = max(Float.MIN_VALUE, value)
		}
	var radialAccel = 0f
	var radialAccelVariance = 0f

	/**
	 * Looks the frame's texture up through the texture service. If there is no ServiceLocator
	 * instance, the texture stays null and preDraw returns early on every frame.
	 */
	private fun refreshTexture() {
		texture = null
		ServiceLocator.instance?.let {
			val service = (it["service_texture"] as TextureService?)
			texture = service?.loadDefaultTexture(frame.textureName)
		}
	}

	/**
	 * Slot i uses indices 6i..6i+5, which refer to vertices 4i..4i+3; for example, slot 2 gives
	 * triangles 8,9,10 and 8,10,11. It then writes the particle's transformed corners at offset i
	 * × 36.
	 */
	private fun writeParticle(particle: Particle, index: Int) {
		// two triangles per particle quad
		val baseIndex = index * 6
		val vertexBaseIndex = index * 4
		indices[baseIndex] = vertexBaseIndex.toShort()
		indices[baseIndex + 1] = (vertexBaseIndex + 1).toShort()
		indices[baseIndex + 2] = (vertexBaseIndex + 2).toShort()
		indices[baseIndex + 3] = vertexBaseIndex.toShort()
		indices[baseIndex + 4] = (vertexBaseIndex + 2).toShort()
		indices[baseIndex + 5] = (vertexBaseIndex + 3).toShort()

		if (!particle.initialized) {
			System.arraycopy(renderContext.matrix, 0, particle.transform, 0, particle.transform.size)
			particle.initialized = true
		}
		particle.writeVertices(this, vertices, index * 4 * 9)
	}

	/**
	 * Swap-remove: the last live particle moves into index, so preDraw must not step past index
	 * after a removal, and the moved particle is advanced and drawn at that slot in the same pass.
	 * The removed object stays in the array past particleCount, and spawnParticle reuses it later.
	 */
	private fun removeParticle(index: Int) {
		if (index != particleCount - 1) {
			val removed = particles[index]
			particles[index] = particles[particleCount - 1]
			particles[particleCount - 1] = removed
		}
		--particleCount
	}

	/**
	 * Reinitializes the first free pooled Particle instead of allocating one; it does nothing when
	 * the pool is full.
	 */
	private fun spawnParticle() {
		if (particleCount >= maxParticles) {
			return
		}
		particles[particleCount].initialize(this)
		++particleCount
	}

	/**
	 * Draws nothing when count is zero or the texture is null. A texture id of 0 triggers a reload
	 * and skips drawing this frame.
	 */
	private fun submitBatch(batchRenderer: BatchRenderer, count: Int) {
		if (count == 0) {
			return
		}
		texture?.also {
			if (it.textureId == 0) {
				refreshTexture()
				return
			}
			val command = DrawCommand.obtain()
			command.drawCount = 4
			command.elementCount = 3
			command.vertexCount = count * 2
			command.blendEnabled = true
			command.srcColorFactor = blendFuncSource
			command.srcAlphaFactor = blendFuncSource
			command.dstColorFactor = blendFuncDestination
			command.dstAlphaFactor = blendFuncDestination
			command.blendEquation = blendEquation

			command.vertices = vertices
			command.vertexOffset = 0
			// Only the live prefix is described: count × 36 floats and count × 6 indices.
			command.vertexLength = count * 4 * 9
			command.indices = indices
			command.indexOffset = 0
			command.indexLength = count * 6
			command.texture = it
			command.shader = material
			command.lineWidth = renderContext.lineWidth

			// On this API level only, the source factors are replaced depending on the node's
			// opacity, overriding the manifest's blendFuncSource for this command.
			if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
				command.apply {
					if (opacity != 1f) {
						srcAlphaFactor = 770
						srcColorFactor = 770
					} else if (opacity == 1f) {
						srcAlphaFactor = 1
						srcColorFactor = 1
					}
				}
			}
			batchRenderer.submit(command)
			command.recycle()
		}
	}

	override fun preDraw(batchRenderer: BatchRenderer, renderContext: RenderContext) {
		if (!visible) {
			return
		}
		if (stopped != 0) {
			return
		}
		val currentTexture = texture ?: return
		if (currentTexture.textureId == 0) {
			refreshTexture()
			return
		}
		// Example: maxParticles 100 and lifespan 2 give emissionRate 50 and an interval of 0.02 s.
		// With deltaTime 0.05 the accumulator reaches 0.05, and two spawns bring it down to 0.01,
		// which carries into the next frame.
		val emissionInterval = 1f / emissionRate
		// Accumulating only while the pool has room keeps a backlog from building up while it is
		// full, which would otherwise spawn a burst once slots free up.
		if (particleCount < maxParticles) {
			emitAccumulator += deltaTime
		}
		while (particleCount < maxParticles && emitAccumulator > emissionInterval) {
			spawnParticle()
			emitAccumulator -= emissionInterval
		}

		elapsedTime += deltaTime
		// Checked after this frame's spawns, so the frame that crosses the duration still spawns,
		// advances and draws; the early return applies from the next preDraw on.
		if ((duration != -1f) and (duration < elapsedTime)) {
			stop()
		}
		// index advances only past survivors, so when the loop ends it equals particleCount and
		// serves as the draw count.
		var index = 0
		while (index < particleCount) {
			val particle = particles[index]
			particle.advance(this, deltaTime)
			if (particle.remainingLife > 0f) {
				writeParticle(particle, index)
				++index
			} else {
				removeParticle(index)
			}
		}
		submitBatch(batchRenderer, index)
	}

	fun stop() {
		stopped = 1
	}

	/**
	 * Only records the step for preDraw, and logs the live count each time the accumulated delta
	 * passes one second.
	 */
	override fun update(delta: Float) {
		deltaTime = delta
		logTimer += delta
		if (logTimer > 1) {
			Logger.debug("particle", "particles:$particleCount")
			logTimer = 0f
		}
	}

	/**
	 * A pool entry holding per-particle state and the per-second rates of change fixed at spawn;
	 * it is reused across spawns.
	 */
	private class Particle() {
		companion object {
			/**
			 * Scratch buffers shared by every Particle, so writeVertices must not run on two
			 * particles at once.
			 */
			private val scratchMatrix = FloatArray(16)
			private val resultMatrix = FloatArray(16)
			private val scratchVector = FloatArray(4)
			private val resultVector = FloatArray(4)
		}

		var initialized = false
		var rotation = 0f
		var rotationDelta = 0f
		var radialAccel = 0f
		var tangentialAccel = 0f
		var radius = 0f
		var radiusDelta = 0f
		var angle = 0f
		var angularVelocity = 0f
		var size = 0f
		var sizeDelta = 0f
		var remainingLife = 0f
		/**
		 * A copy of the parent's render matrix taken at spawn, so moving the parent later does not
		 * move particles already alive.
		 */
		val transform = FloatArray(16)
		val position = JKVector2()
		val velocity = JKVector2()
		val color = Color2.transparent()
		val colorDelta = Color2.transparent()
		val direction = JKVector2()
		val perpendicular = JKVector2()
		val step = JKVector2()
		val startColor = Color2.transparent()
		val endColor = Color2.transparent()

		/**
		 * Each randomized property is base + variance × random(-1..1), with sizes, speed, radii
		 * and lifespan clamped at zero and colors clamped to 0..1. Each start/end pair becomes a
		 * per-second rate so the value reaches its end as life runs out; for example, size 10 to
		 * 30 over 2 s gives a sizeDelta of 10 per second.
		 */
		fun initialize(emitter: ParticleEmitter) {
			initialized = true
			val factory = Factory
			emitter.parent?.also {
				System.arraycopy(it.renderContext.matrix, 0, transform, 0, transform.size)
			} ?: run {
				ServiceLocator.instance.loadIdentity(transform, 0)
			}
			position.x = emitter.gravity.x * factory.randomSymmetric()
			position.y = emitter.gravity.y * factory.randomSymmetric()

			// Multiplying by 0.017453292 converts the configured degrees to radians for cos and
			// sin.
			val angleInRadians = (emitter.angle + emitter.angleVariance * factory.randomSymmetric()) * 0.017453292f
			velocity.set(JKVector2(MathUtils.cos(angleInRadians), MathUtils.sin(angleInRadians)))

			val particleSpeed = max(0f, emitter.speed + emitter.speedVariance * factory.randomSymmetric())
			velocity.scl(particleSpeed)

			remainingLife = max(0f, emitter.particleLifespan + emitter.particleLifespanVariance * factory.randomSymmetric())
			val startRadius = max(0f, emitter.minRadius + emitter.minRadiusVariance * factory.randomSymmetric())
			val endRadius = max(0f, emitter.maxRadius + emitter.maxRadiusVariance * factory.randomSymmetric())
			radius = startRadius
			radiusDelta = (endRadius - startRadius) / remainingLife
			// Drawn again with a fresh random factor; only radial mode (emitterType 1) reads it in
			// advance.
			angle = (emitter.angle + emitter.angleVariance * factory.randomSymmetric()) * 0.017453292f
			angularVelocity = (emitter.rotatePerSecond + emitter.rotatePerSecondVariance * factory.randomSymmetric()) * 0.017453292f
			radialAccel = emitter.radialAccel + emitter.radialAccelVariance * factory.randomSymmetric()
			tangentialAccel = emitter.tangentialAccel + emitter.tangentialAccelVariance * factory.randomSymmetric()
			val startParticleSize = max(0f, emitter.startParticleSize + emitter.startParticleSizeVariance * factory.randomSymmetric())
			val endParticleSize = max(0f, emitter.finishParticleSize + emitter.finishParticleSizeVariance * factory.randomSymmetric())
			sizeDelta = (endParticleSize - startParticleSize) / remainingLife
			size = startParticleSize

			startColor.red = factory.clamp(0f, 1f, emitter.startColor.red + emitter.startColorVariance.red * factory.randomSymmetric())
			startColor.green = factory.clamp(0f, 1f, emitter.startColor.green + emitter.startColorVariance.green * factory.randomSymmetric())
			startColor.blue = factory.clamp(0f, 1f, emitter.startColor.blue + emitter.startColorVariance.blue * factory.randomSymmetric())
			startColor.alpha = factory.clamp(0f, 1f, emitter.startColor.alpha + emitter.startColorVariance.alpha * factory.randomSymmetric())
			endColor.red = factory.clamp(0f, 1f, emitter.endColor.red + emitter.endColorVariance.red * factory.randomSymmetric())
			endColor.green = factory.clamp(0f, 1f, emitter.endColor.green + emitter.endColorVariance.green * factory.randomSymmetric())
			endColor.blue = factory.clamp(0f, 1f, emitter.endColor.blue + emitter.endColorVariance.blue * factory.randomSymmetric())
			endColor.alpha = factory.clamp(0f, 1f, emitter.endColor.alpha + emitter.endColorVariance.alpha * factory.randomSymmetric())

			color.copyFrom(startColor)
			colorDelta.red = (endColor.red - startColor.red) / remainingLife
			colorDelta.green = (endColor.green - startColor.green) / remainingLife
			colorDelta.blue = (endColor.blue - startColor.blue) / remainingLife
			colorDelta.alpha = (endColor.alpha - startColor.alpha) / remainingLife

			val particleRotationStart = emitter.rotationStart + emitter.rotationStartVariance * factory.randomSymmetric()
			val particleRotationEnd = emitter.rotationEnd + emitter.rotationEndVariance * factory.randomSymmetric()

			rotation = particleRotationStart
			rotationDelta = (particleRotationEnd - particleRotationStart) / remainingLife
		}

		/**
		 * Life is decremented first; once it reaches zero the particle is left unchanged and
		 * preDraw removes it.
		 */
		fun advance(emitter: ParticleEmitter, deltaTime: Float) {
			remainingLife -= deltaTime
			if (remainingLife <= 0) {
				return
			}
			// Radial mode places the particle on a circle whose radius changes at radiusDelta, at
			// the spinning angle, negated so it sits opposite that direction. Velocity and
			// accelerations are not used here.
			if (emitter.emitterType == 1) {
				angle += angularVelocity * deltaTime
				radius += radiusDelta * deltaTime
				val currentAngle = angle
				position.x = -MathUtils.cos(currentAngle) * radius
				position.y = -MathUtils.sin(angle) * radius
			} else {
				// At the origin, direction is zero, so there is no radial or tangential force.
				if (position.x != 0f || position.y != 0f) {
					direction.set(position)
					direction.nor()
				} else {
					direction.x = 0f
					direction.y = 0f
				}
				// perpendicular becomes the unscaled direction rotated 90 degrees
				// counterclockwise, (x, y) to (-y, x); for example, (1, 0) becomes (0, 1).
				perpendicular.set(direction)

				direction.scl(radialAccel)
				val tmp = perpendicular.x
				perpendicular.x = -perpendicular.y
				perpendicular.y = tmp

				perpendicular.scl(tangentialAccel)
				// the emitter's position vector holds the manifest's gravity
				step.set(direction.add(perpendicular).add(emitter.position))
				// The summed acceleration (radial + tangential + emitter.position) is applied to
				// velocity before position moves, so position uses this frame's new velocity.
				step.scl(deltaTime)
				velocity.add(step)
				step.set(velocity)
				step.scl(deltaTime)
				position.add(step)
			}
			// Colors are not clamped. Because advance returns before this point once life is used
			// up, the applied time stays below the spawn lifespan, and each channel stays between
			// its clamped start and end values.
			color.red += colorDelta.red * deltaTime
			color.green += colorDelta.green * deltaTime
			color.blue += colorDelta.blue * deltaTime
			color.alpha += colorDelta.alpha * deltaTime
			size += sizeDelta * deltaTime
			size = max(0f, size)
			rotation += rotationDelta * deltaTime
		}

		/**
		 * Builds parent transform × translate(position) × rotate(rotation about z, in degrees as
		 * rotateM takes). It applies that matrix in place to the four corners writeQuad has just
		 * written, taking w as 1 and storing back only x, y, z.
		 */
		fun writeVertices(emitter: ParticleEmitter, vertices: FloatArray, offset: Int) {
			val matrix = scratchMatrix
			Matrix.setIdentityM(matrix, 0)
			Matrix.translateM(matrix, 0, position.x, position.y, 0f)
			Matrix.rotateM(matrix, 0, rotation, 0f, 0f, 1f)
			Matrix.multiplyMM(resultMatrix, 0, transform, 0, matrix, 0)
			writeQuad(emitter, vertices, offset)
			for (index in 0 until 4) {
				val base = offset + index * 9
				scratchVector[0] = vertices[base]
				scratchVector[1] = vertices[base + 1]
				scratchVector[2] = vertices[base + 2]
				scratchVector[3] = 1f
				Matrix.multiplyMV(resultVector, 0, resultMatrix, 0, scratchVector, 0)
				vertices[base] = resultVector[0]
				vertices[base + 1] = resultVector[1]
				vertices[base + 2] = resultVector[2]
			}
		}

		/**
		 * Writes corner positions and the current color, leaving u, v at 7–8 untouched so
		 * createEmitter's coordinates persist. The corners run (left, top), (left, bottom),
		 * (right, bottom), (right, top), matching triangles 0,1,2 and 0,2,3. An untrimmed frame
		 * gives a centred square of side size. For a trimmed frame with source width 100, trimmed
		 * x 10, width 80 and size 50, the ratio is 0.5, so left is -20 and right is 20.
		 */
		private fun writeQuad(emitter: ParticleEmitter, vertices: FloatArray, offset: Int) {
			var left = -size * 0.5f
			var right = size * 0.5f
			var top = left
			var bottom = right
			val frame = emitter.frame
			if (frame.trimmed) {
				val ratioX = size / frame.sourceSizeW
				val ratioY = size / frame.sourceSizeH
				left = ratioX * (frame.spriteSourceSizeX - frame.sourceSizeW * 0.5f)
				top = ratioY * (frame.spriteSourceSizeY - frame.sourceSizeH * 0.5f)
				right = ratioX * (frame.spriteSourceSizeX + frame.spriteSourceSizeW - frame.sourceSizeW * 0.5f)
				bottom = ratioY * (frame.spriteSourceSizeY + frame.spriteSourceSizeH - frame.sourceSizeH * 0.5f)
			}
			vertices[0 + offset] = left
			vertices[1 + offset] = top
			vertices[2 + offset] = 0f
			vertices[3 + offset] = color.red
			vertices[4 + offset] = color.green
			vertices[5 + offset] = color.blue
			vertices[6 + offset] = color.alpha
			vertices[9 + offset] = left
			vertices[10 + offset] = bottom
			vertices[11 + offset] = 0f
			vertices[12 + offset] = color.red
			vertices[13 + offset] = color.green
			vertices[14 + offset] = color.blue
			vertices[15 + offset] = color.alpha
			vertices[18 + offset] = right
			vertices[19 + offset] = bottom
			vertices[20 + offset] = 0f
			vertices[21 + offset] = color.red
			vertices[22 + offset] = color.green
			vertices[23 + offset] = color.blue
			vertices[24 + offset] = color.alpha
			vertices[27 + offset] = right
			vertices[28 + offset] = top
			vertices[29 + offset] = 0f
			vertices[30 + offset] = color.red
			vertices[31 + offset] = color.green
			vertices[32 + offset] = color.blue
			vertices[33 + offset] = color.alpha
		}
	}

	companion object Factory {
		/**
		 * Clamps value into [min, max], so each spawned color channel lands in 0..1.
		 */
		private fun clamp(min: Float, max: Float, value: Float): Float {
			return MathUtils.clampFloat(value, min, max)
		}

		/**
		 * The random factor between -1 and 1 applied to every variance.
		 */
		private fun randomSymmetric(): Float {
			return MathUtils.randomRange(-1f, 1f)
		}

		/**
		 * Returns null when either blend factor fails GlStats validation. Otherwise it copies each
		 * setting from the manifest, sizes the pool and buffers and pre-writes the texture
		 * coordinates.
		 */
		fun createEmitter(manifest: Manifest, frame: SpriteFrame): ParticleEmitter? {
			val emitter = ParticleEmitter()

			// absolutePosition maps to positionType 0 and otherwise 1; any nonzero emitterType
			// becomes 1, the radial mode.
			if (manifest.absolutePosition) {
				emitter.positionType = 0
			} else {
				emitter.positionType = 1
			}
			emitter.position.x = manifest.gravityX
			emitter.position.y = manifest.gravityY
			emitter.startColor.set(manifest.startColorRed, manifest.startColorGreen, manifest.startColorBlue, manifest.startColorAlpha)
			emitter.startColorVariance.set(manifest.startColorVarianceRed, manifest.startColorVarianceGreen, manifest.startColorVarianceBlue, manifest.startColorVarianceAlpha)
			emitter.endColor.set(manifest.finishColorRed, manifest.finishColorGreen, manifest.finishColorBlue, manifest.finishColorAlpha)
			emitter.endColorVariance.set(manifest.finishColorVarianceRed, manifest.finishColorVarianceGreen, manifest.finishColorVarianceBlue, manifest.finishColorVarianceAlpha)
			emitter.startParticleSize = manifest.startParticleSize
			emitter.startParticleSizeVariance = manifest.startParticleSizeVariance
			emitter.finishParticleSize = manifest.finishParticleSize
			emitter.finishParticleSizeVariance = manifest.finishParticleSizeVariance
			emitter.minRadius = manifest.maxRadius
			emitter.minRadiusVariance = manifest.maxRadiusVariance
			emitter.maxRadius = manifest.minRadius
			emitter.maxRadiusVariance = manifest.minRadiusVariance
			emitter.rotatePerSecond = manifest.rotatePerSecond
			emitter.rotatePerSecondVariance = manifest.rotatePerSecondVariance
			emitter.rotationStart = manifest.rotationStart
			emitter.rotationStartVariance = manifest.rotationStartVariance
			emitter.rotationEnd = manifest.rotationEnd
			emitter.rotationEndVariance = manifest.rotationEndVariance
			emitter.speed = manifest.speed
			emitter.speedVariance = manifest.speedVariance
			if (manifest.emitterType == 0) {
				emitter.emitterType = 0
			} else {
				emitter.emitterType = 1
			}

			emitter.gravity.x = manifest.sourcePositionVarianceX
			emitter.gravity.y = manifest.sourcePositionVarianceY

			emitter.particleLifespan = manifest.particleLifespan
			emitter.particleLifespanVariance = manifest.particleLifespanVariance
			emitter.angle = manifest.angle
			emitter.angleVariance = manifest.angleVariance
			emitter.radialAccel = manifest.radialAcceleration
			emitter.radialAccelVariance = manifest.radialAccelVariance
			emitter.tangentialAccel = manifest.tangentialAcceleration
			emitter.tangentialAccelVariance = manifest.tangentialAccelVariance
			emitter.maxParticles = MathUtils.clamp(manifest.maxParticles, 1, 1000)
			emitter.duration = manifest.duration

			val glStats = GlStats.instance
			if (!glStats.isValidSrc(manifest.blendFuncSource)) {
				Logger.error("JKParticleEmitter", "invalid blendFuncSource: ${manifest.blendFuncSource}")
				return null
			}
			emitter.blendFuncSource = manifest.blendFuncSource

			if (!glStats.isValidDst(manifest.blendFuncDestination)) {
				Logger.error("JKParticleEmitter", "invalid blendFuncDestination: ${manifest.blendFuncDestination}")
				return null
			}
			emitter.blendFuncDestination = manifest.blendFuncDestination

			if (manifest.particleLifespan <= 0) {
				emitter.particleLifespan = 0.05f
			}
			// This rate fills the pool in about one lifespan: 100 particles over 2 s gives 50 per
			// second.
			emitter.emissionRate = emitter.maxParticles / emitter.particleLifespan
			emitter.emitAccumulator = 0f
			emitter.particles = List(emitter.maxParticles) { Particle() }.toTypedArray()

			emitter.frame = frame
			// Must come after frame is assigned, since refreshTexture reads frame.textureName.
			emitter.refreshTexture()

			emitter.vertices = FloatArray(emitter.maxParticles * 4 * 9)
			emitter.indices = ShortArray(emitter.maxParticles * 6)
			var vertices: FloatArray
			// texture coordinates of the four corners of each quad
			for (index in 0 until emitter.maxParticles) {
				// The corner u, v pairs are u0v0, u0v1, u1v1, u1v0, matching writeQuad's corner
				// order.
				val base = index * 4 * 9
				vertices = emitter.vertices
				vertices[base + 7] = frame.uCoords[0]
				vertices[base + 8] = frame.vCoords[0]
				vertices[base + 16] = frame.uCoords[0]
				vertices[base + 17] = frame.vCoords[1]
				vertices[base + 25] = frame.uCoords[1]
				vertices[base + 26] = frame.vCoords[1]
				vertices[base + 34] = frame.uCoords[1]
				vertices[base + 35] = frame.vCoords[0]
			}
			return emitter
		}
	}

	/**
	 * Raw settings read by createEmitter; some land in emitter fields with different names, for
	 * example gravityX/Y in position and sourcePositionVarianceX/Y in gravity.
	 */
	data class Manifest(
		val absolutePosition: Boolean, val gravityX: Float, val gravityY: Float, 
		val startColorRed: Float, val startColorGreen: Float, 
		val startColorBlue: Float, val startColorAlpha: Float, 
		val startColorVarianceRed: Float, val startColorVarianceGreen: Float, 
		val startColorVarianceBlue: Float, val startColorVarianceAlpha: Float, 
		val finishColorRed: Float, val finishColorGreen: Float, 
		val finishColorBlue: Float, val finishColorAlpha: Float, 
		val finishColorVarianceRed: Float, val finishColorVarianceGreen: Float, 
		val finishColorVarianceBlue: Float, val finishColorVarianceAlpha: Float, 
		val startParticleSize: Float, val startParticleSizeVariance: Float, 
		val finishParticleSize: Float, val finishParticleSizeVariance: Float, 
		val maxRadius: Float, val maxRadiusVariance: Float, 
		val minRadius: Float, val minRadiusVariance: Float, 
		val rotatePerSecond: Float, val rotatePerSecondVariance: Float, 
		val rotationStart: Float, val rotationStartVariance: Float, 
		val rotationEnd: Float, val rotationEndVariance: Float, 
		val speed: Float, val speedVariance: Float, 
		val emitterType: Int, val sourcePositionVarianceX: Float, 
		val sourcePositionVarianceY: Float, val particleLifespan: Float, val particleLifespanVariance: Float, 
		val angle: Float, val angleVariance: Float, 
		val radialAcceleration: Float, val radialAccelVariance: Float, 
		val tangentialAcceleration: Float, val tangentialAccelVariance: Float, 
		val maxParticles: Int, val duration: Float, 
		val blendFuncSource: Int, val blendFuncDestination: Int
	)
}
