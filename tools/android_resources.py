#!/usr/bin/env python3
"""Android resource step of the Maven build (run by exec-maven-plugin in generate-sources).

  1. unpacks every AAR that maven-dependency-plugin copied to target/aar-files/{main,test};
  2. extracts their classes.jar (and libs/*.jar) into target/classes (main) or
     target/test-classes (test), so that javac, kotlinc and Surefire see them;
  3. copies their res/ folders, filtered so that Debian's aapt v1 can link them against the
     API 29 framework-res.apk (see aar_res_filter.py);
  4. runs aapt: the binary resources target/android/resources.ap_ and the symbol table R.txt;
     writes R.java (target/generated-sources/aapt) for the app package and every package
     given with --extra-packages (all symbols), and for each library package only the
     symbols that its R.txt lists or that some AAR's bytecode reads (aapt's own
     --extra-packages would write every symbol into every package: 400 MB of Java for 140 AARs);
  5. writes com/android/tools/test_config.properties (target/generated-test-resources/android)
     which tells Robolectric where the manifest, the resources apk and the assets are.
It does nothing when no input changed since the last run.

usage: android_resources.py BASEDIR BUILDDIR [--extra-packages p1:p2] [--framework APK]
"""
import argparse, hashlib, os, re, shutil, subprocess, sys, time, zipfile

HERE = os.path.dirname(os.path.abspath(__file__))
sys.path.insert(0, HERE)


def log(msg):
    print(f"[android-resources] {msg}", flush=True)


def unzip(zpath, dest, skip=lambda n: False):
    with zipfile.ZipFile(zpath) as z:
        for info in z.infolist():
            if info.is_dir() or skip(info.filename):
                continue
            target = os.path.join(dest, info.filename)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            with z.open(info) as src, open(target, "wb") as dst:
                shutil.copyfileobj(src, dst)


def class_skip(name):
    # a module-info.class at the root would turn target/classes into a named module
    return (name.endswith("module-info.class") or name.startswith("META-INF/versions/")
            or name == "META-INF/MANIFEST.MF" or name.startswith("META-INF/proguard"))


def aar_package(manifest):
    m = re.search(r'package\s*=\s*"([^"]+)"', open(manifest, encoding="utf-8").read())
    return m.group(1) if m else None


def parse_rtxt(path):
    """R.txt -> {(type, name): (java_type, value)} in file order"""
    out = {}
    with open(path, encoding="utf-8") as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


R_REF = re.compile(rb"/R\$[a-z]+")


def r_field_refs(jar, refs):
    """Add (package, type, field) for every getstatic/putstatic on some R$type class in jar."""
    with zipfile.ZipFile(jar) as z:
        for info in z.infolist():
            if not info.filename.endswith(".class"):
                continue
            b = z.read(info)
            if not R_REF.search(b):
                continue
            try:
                cp = parse_constant_pool(b)
            except Exception:
                continue
            for tag, v in cp.values():
                if tag == 9:                       # Fieldref: class, name-and-type
                    cls = cp[cp[v[0]][1]][1]
                    m = re.match(r"^(.+)/R\$([a-z]+)$", cls)
                    if m:
                        field = cp[cp[v[1]][1][0]][1]
                        refs.add((m.group(1).replace("/", "."), m.group(2), field))


def parse_constant_pool(b):
    import struct
    n = struct.unpack_from(">H", b, 8)[0]
    cp, i, pos = {}, 1, 10
    while i < n:
        tag = b[pos]
        if tag == 1:
            ln = struct.unpack_from(">H", b, pos + 1)[0]
            cp[i] = (1, b[pos + 3:pos + 3 + ln].decode("utf-8", "replace"))
            pos += 3 + ln
        elif tag in (3, 4):
            pos += 5
        elif tag in (5, 6):
            pos += 9
            i += 1
        elif tag in (7, 8, 16, 19, 20):
            cp[i] = (tag, struct.unpack_from(">H", b, pos + 1)[0])
            pos += 3
        elif tag in (9, 10, 11, 12, 17, 18):
            cp[i] = (tag, struct.unpack_from(">HH", b, pos + 1))
            pos += 5
        elif tag == 15:
            pos += 4
        else:
            raise ValueError(f"constant pool tag {tag}")
        i += 1
    return cp


def write_r(gen, pkg, symbols, keys):
    """R.java for pkg with the given (type, name) keys, values from the app's symbol table."""
    by_type = {}
    for k in keys:
        if k in symbols:
            by_type.setdefault(k[0], []).append(k)
    d = os.path.join(gen, *pkg.split("."))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "R.java"), "w", encoding="utf-8") as f:
        f.write(f"/* Generated from aapt's R.txt by tools/android_resources.py. */\npackage {pkg};\n\n"
                "public final class R {\n    private R() {}\n")
        for t in sorted(by_type):
            f.write(f"    public static final class {t} {{\n        private {t}() {{}}\n")
            for k in by_type[t]:
                jt, val = symbols[k]
                if jt == "int[]":
                    val = val.strip()
                    f.write(f"        public static final int[] {k[1]} = {val};\n")
                else:
                    f.write(f"        public static final int {k[1]} = {val};\n")
            f.write("    }\n")
        f.write("}\n")
    return sum(len(v) for v in by_type.values())


def fingerprint(paths):
    h = hashlib.sha256()
    for p in paths:
        if os.path.isdir(p):
            for root, _, files in sorted(os.walk(p)):
                for f in sorted(files):
                    fp = os.path.join(root, f)
                    st = os.stat(fp)
                    h.update(f"{fp}:{st.st_size}:{st.st_mtime_ns}\n".encode())
        elif os.path.exists(p):
            st = os.stat(p)
            h.update(f"{p}:{st.st_size}:{st.st_mtime_ns}\n".encode())
    return h.hexdigest()


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("basedir")
    ap.add_argument("builddir")
    ap.add_argument("--extra-packages", default="")
    ap.add_argument("--framework", default=os.environ.get(
        "ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk"))
    ap.add_argument("--aapt", default=os.environ.get("AAPT", "aapt"))
    a = ap.parse_args()
    base, t = os.path.abspath(a.basedir), os.path.abspath(a.builddir)
    if not shutil.which(a.aapt) or not os.path.exists(a.framework):
        sys.exit("aapt or framework-res.apk missing: apt-get install -y aapt android-framework-res")

    manifest = os.path.join(base, "src/main/AndroidManifest.xml")
    app_res = os.path.join(base, "src/main/res")
    app_assets = os.path.join(base, "src/main/assets")
    aar_main = os.path.join(t, "aar-files/main")
    aar_test = os.path.join(t, "aar-files/test")
    out = os.path.join(t, "android")
    gen = os.path.join(t, "generated-sources/aapt")
    cfg_dir = os.path.join(t, "generated-test-resources/android/com/android/tools")
    stamp = os.path.join(out, "inputs.sha256")

    fp = fingerprint([manifest, app_res, os.path.join(base, "stubs/res"), app_assets, aar_main, aar_test, __file__,
                      os.path.join(HERE, "aar_res_filter.py")]) + a.extra_packages
    if (os.path.exists(stamp) and open(stamp).read() == fp and os.path.isdir(gen)
            and os.path.exists(os.path.join(out, "resources.ap_"))
            and os.path.isdir(os.path.join(t, "classes"))):
        log("up to date")
        return
    t0 = time.time()
    shutil.rmtree(out, ignore_errors=True)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(out)

    # 1 + 2: unpack AARs, classes onto the class path
    unpacked = []
    for kind, src, classes in (("main", aar_main, os.path.join(t, "classes")),
                               ("test", aar_test, os.path.join(t, "test-classes"))):
        if not os.path.isdir(src):
            continue
        for f in sorted(os.listdir(src)):
            if not f.endswith(".aar"):
                continue
            name = f[:-4]
            d = os.path.join(out, "aar", name)
            unzip(os.path.join(src, f), d)
            for j in [os.path.join(d, "classes.jar")] + sorted(
                    os.path.join(d, "libs", x) for x in (os.listdir(os.path.join(d, "libs"))
                                                         if os.path.isdir(os.path.join(d, "libs")) else [])
                    if x.endswith(".jar")):
                if os.path.exists(j):
                    unzip(j, classes, class_skip)
            if kind == "main":
                unpacked.append((name, d))
    log(f"{len(unpacked)} AARs unpacked, classes extracted ({time.time() - t0:.1f}s)")

    # 3: filter library resources for aapt v1 / API 29
    res_specs = [f"{d}/res={n}" for n, d in unpacked
                 if os.path.isdir(os.path.join(d, "res")) and os.listdir(os.path.join(d, "res"))]
    stubs_res = os.path.join(base, "stubs/res")
    if os.path.isdir(stubs_res):   # the unserved libraries' stand-ins (stubs/), after the app
        res_specs.insert(0, f"{stubs_res}=_stubslib")
    if os.path.isdir(app_res):     # the app's own res/ goes through the same filter, first
        res_specs.insert(0, f"{app_res}=_app")
    filtered = os.path.join(out, "res")
    with open(os.path.join(out, "filter.log"), "w") as flog:
        subprocess.run([sys.executable, os.path.join(HERE, "aar_res_filter.py"), a.framework,
                        filtered] + res_specs, check=True, stderr=flog)
    log(f"library resources filtered ({time.time() - t0:.1f}s), changes listed in {out}/filter.log")

    # merged assets (aapt v1 takes one -A)
    assets = os.path.join(out, "assets")
    os.makedirs(assets)
    for n, d in unpacked:
        if os.path.isdir(os.path.join(d, "assets")):
            shutil.copytree(os.path.join(d, "assets"), assets, dirs_exist_ok=True)
    if os.path.isdir(app_assets):
        shutil.copytree(app_assets, assets, dirs_exist_ok=True)

    # 4: aapt
    app_pkg = aar_package(manifest)
    cmd = [a.aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "--no-crunch", "-M", manifest, "-I", a.framework, "-J", os.path.join(out, "aapt-r"),
           "-F", os.path.join(out, "resources.ap_"), "-A", assets,
           "--output-text-symbols", out]
    if os.path.isdir(app_res):
        cmd += ["-S", os.path.join(filtered, "_app", "res")]      # first -S wins
    if os.path.isdir(stubs_res):
        cmd += ["-S", os.path.join(filtered, "_stubslib", "res")]
    for n, _ in unpacked:
        r = os.path.join(filtered, n, "res")
        if os.path.isdir(r):
            cmd += ["-S", r]
    cmd += ["-S", os.path.join(filtered, "_stubs", "res")]
    os.makedirs(os.path.join(out, "aapt-r"))
    with open(os.path.join(out, "aapt-command.txt"), "w") as f:
        f.write(" ".join(cmd) + "\n")
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(f"aapt failed (command in {out}/aapt-command.txt)")
    log(f"aapt: {out}/resources.ap_ and R.txt ({time.time() - t0:.1f}s)")

    # R classes.  App package and --extra-packages: every symbol.  A library package: the
    # symbols its R.txt lists plus every R field that some AAR's bytecode reads (packages
    # referenced without an AAR of their own are covered too), so no NoSuchFieldError.
    symbols = parse_rtxt(os.path.join(out, "R.txt"))
    # navigation graphs were compiled as xml resources: R.navigation.x aliases R.xml.x
    for n in open(os.path.join(filtered, "navigation-aliases.txt")).read().split():
        if ("xml", n) in symbols:
            symbols[("navigation", n)] = symbols[("xml", n)]
    os.makedirs(gen)
    full = [app_pkg] + [p for p in a.extra_packages.split(":") if p and p != app_pkg]
    wanted = {}
    for n, d in unpacked:
        p = aar_package(os.path.join(d, "AndroidManifest.xml"))
        rtxt = os.path.join(d, "R.txt")
        if p and os.path.exists(rtxt):
            wanted.setdefault(p, set()).update(parse_rtxt(rtxt).keys())
    refs = set()
    for n, d in unpacked:
        for j in [os.path.join(d, "classes.jar")] + [os.path.join(d, "libs", x) for x in (
                os.listdir(os.path.join(d, "libs")) if os.path.isdir(os.path.join(d, "libs")) else [])]:
            if j.endswith(".jar") and os.path.exists(j):
                r_field_refs(j, refs)
    missing = set()
    for p, t, name in refs:
        wanted.setdefault(p, set()).add((t, name))
        if (t, name) not in symbols:
            missing.add(f"{p}.R.{t}.{name}")
    count, libs = 0, 0
    for p in full:
        count += write_r(gen, p, symbols, list(symbols.keys()))
    for p, keys in sorted(wanted.items()):
        if p not in full and keys:
            count += write_r(gen, p, symbols, sorted(keys))
            libs += 1
    with open(os.path.join(out, "missing-r-fields.txt"), "w") as f:
        f.write("\n".join(sorted(missing)) + "\n")
    log(f"R.java for {len(full)} full + {libs} library packages, "
        f"{count} fields; {len(missing)} fields read by AAR code have no resource "
        f"(listed in {out}/missing-r-fields.txt) ({time.time() - t0:.1f}s)")

    # 5: Robolectric's build-system API (RobolectricTestRunner loads this resource and hands it
    # to DefaultManifestFactory, which in 4.18.1 reads exactly these three keys; the assets are
    # inside resources.ap_ through aapt -A)
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={manifest}\n"
                f"android_resource_apk={out}/resources.ap_\n"
                f"android_custom_package={app_pkg}\n")
    with open(stamp, "w") as f:
        f.write(fp)
    log(f"done in {time.time() - t0:.1f}s")


main()
